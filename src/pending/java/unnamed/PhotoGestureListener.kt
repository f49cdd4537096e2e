/*
 * Gesture listener for a PhotoView. A confirmed single tap calls the view's clickListener when it
 * is set, and a double tap zooms to a step chosen from the current scale. Both handlers report the
 * gesture as handled.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import com.ixratia.commons.ui.photoview.PhotoView

class PhotoGestureListener(private val photoView: PhotoView) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        photoView.clickListener?.onClick(photoView)
        return true
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        try {
            with(photoView.photoMatrix) {
                val x = event.x.toFloat()
                val y = event.y.toFloat()

                // newScale is 10% above scale. At or below midScale it zooms to midScale; up to
                // maxScale it zooms to maxScale; beyond that it wraps to minScale. For example,
                // with min 1, mid 1.75 and max 3: scale 1 becomes 1.75, scale 1.75 becomes 3, and
                // scale 3 becomes 1.
                val newScale = scale * 1.1

                val newScaleToUse = when (newScale) {
                    in (Double.NEGATIVE_INFINITY..midScale.toDouble()) -> {
                        midScale.toDouble()
                    }
                    in (midScale.toDouble()..maxScale.toDouble()) -> {
                        maxScale.toDouble()
                    }
                    else -> minScale.toDouble()
                }

                zoomTo(newScaleToUse, x, y, true)
            }
        } catch (ignore: ArrayIndexOutOfBoundsException) {
        }
        // An ArrayIndexOutOfBoundsException from the block is swallowed, and the tap is still
        // reported as handled.
        return true
    }
}
