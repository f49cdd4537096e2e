/*
 * Drives an image fling one animation frame at a time. Each run takes the scroller's next
 * position, moves the controller's support matrix by the change since the last frame, refreshes
 * the display matrix and reposts itself until the scroll ends.
 */
package unnamed

import android.widget.ImageView
import android.widget.OverScroller

internal class ImageFlingRunnable(
    @JvmField val imageView: ImageView,
    @JvmField val photoMatrix: PhotoZoomController
) : Runnable {
    @JvmField val scroller: OverScroller = OverScroller(imageView.context)
    @JvmField var lastX = 0
    @JvmField var lastY = 0

    override fun run() {

        if (scroller.isFinished) {
            return
        }

        if (scroller.computeScrollOffset()) {
            val newX = scroller.currX
            val newY = scroller.currY
            // The delta is last minus new, so the image moves against the scroller's coordinates:
            // lastX 100 and currX 80 translate by +20.
            val transX = (lastX - newX).toFloat()
            val transY = (lastY - newY).toFloat()
            photoMatrix.suppMatrix.postTranslate(transX, transY)
            photoMatrix.updateDisplayMatrix()
            lastX = newX
            lastY = newY

            // Post On animation
            imageView.postOnAnimation(this)
        }
    }
}
