/*
 * Switches a Canvas between enableZ and disableZ from one flag.
 */
package unnamed

import android.graphics.Canvas

object CanvasDepth {

    fun Canvas.applyDepth(applyDepth: Boolean) {
        if (applyDepth) {
            enableZ()
        } else {
            disableZ()
        }
    }
}
