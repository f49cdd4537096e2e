/*
 * Packs a pointer's raw X and Y from a MotionEvent into one value.
 */
package unnamed

import android.view.MotionEvent

internal object PointerPositionConverter {
    fun pointerPosition(event: MotionEvent, pointerIndex: Int) = packFloats(
        event.getRawX(pointerIndex),
        event.getRawY(pointerIndex)
    )
}
