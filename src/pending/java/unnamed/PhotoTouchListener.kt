/*
 * Routes touches on a PhotoView image, but only while a fit is applied and a drawable exists;
 * otherwise onTouch returns false. A down stops a pending listener's scroller. An up or cancel
 * animates an out-of-range scale back into its limits. Each event then reaches the detectors.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.ixratia.commons.ui.photoview.PhotoView

internal class PhotoTouchListener(
    private val photoView: PhotoView,
    private val scaleDragDetector: TouchDragDetector,
    private val tapDetector: GestureDetector
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        return if (photoView.photoMatrix.isFitApplied && (v as ImageView).drawable != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                    photoView.listener?.apply {
                        scroller.forceFinished(true)
                        photoView.listener = null
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Bring the scale back into the allowed range once the gesture ends
                    val matrix = photoView.photoMatrix
                    matrix.onTouchReleased()
                    val drawMatrix = matrix.drawMatrix()
                    val matrixView = matrix.photoView
                    // The drawable's intrinsic bounds are mapped through the draw matrix, which
                    // gives the image's on-screen rectangle. It is null when there is no drawable.
                    val displayRect = matrixView.drawable?.let { drawable ->
                        matrix.displayRect.apply {
                            set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
                            drawMatrix.mapRect(this)
                        }
                    }
                    if (displayRect != null) {
                        // Example: with minScale 1 and maxScale 3, a scale of 0.8 coerces to 1 and
                        // posts an animation toward 1 about the rectangle's centre. A scale of 2
                        // is unchanged and posts nothing.
                        matrix.currentScale().coerceIn(matrix.minScale, matrix.maxScale)
                            .takeIf { it != matrix.currentScale() }
                            ?.let { scale ->
                                matrixView.post(ScaleAnimationRunnable(matrix, scale, displayRect.centerX(), displayRect.centerY()))
                            }
                    }
                }
            }
            // Scale and drag run only when the tap detector does not consume the event. An
            // exception from either is swallowed, and the event still counts as handled.
            tapDetector.onTouchEvent(ev) || runCatching {
                scaleDragDetector.scaleDetector.onTouchEvent(ev)
                scaleDragDetector.handleDrag(ev)
                true
            }.getOrDefault(true)
        } else false
    }
}
