/*
 * Reports whether a view currently has both nonzero width and height.
 */
package unnamed

import android.view.View

class AwaitLayoutCoroutine {

    fun invoke(view: View): Boolean {
        val width = view.width
        val height = view.height

        return width != 0 && height != 0
    }
}
