package unnamed

import android.window.BackEvent

/**
 * All four values are read from the BackEvent once, at construction.
 */
class BackEventData(backEvent: BackEvent) {

    /** X location of the touch point of this event. */
    val touchX: Float = eg.L(backEvent)

    /** Y location of the touch point of this event. */
    val touchY: Float = eg.F(backEvent)

    /**
     * How far along the back gesture is.
     */
    val progress: Float = eg.Code(backEvent)

    /**
     * Indicates which edge the swipe starts from.
     */
    val swipeEdge: Int = eg.Z(backEvent)

    override fun toString(): String {
        // The text names BackEventCompat, not BackEventData, so match that label when searching
        // logs.
        return "BackEventCompat{" +
            "touchX=" + touchX +
            ", touchY=" + touchY +
            ", progress=" + progress +
            ", swipeEdge=" + swipeEdge +
            '}'
    }
}
