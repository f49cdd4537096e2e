/*
 * Turns raw touch events into one-finger panning and flinging of a PhotoView's image. onTouchEvent
 * follows a single active pointer and remembers its last position. Once movement passes the system
 * touch slop, each later move shifts the photo matrix's supplementary matrix, except while a scale
 * gesture is running. When the finger lifts, a fast enough tracked velocity starts an
 * ImageFlingRunnable whose scroller is limited by how far the displayed image overhangs the view.
 * The VelocityTracker exists only from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
 */
package unnamed

import android.content.Context
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.ViewConfiguration
import com.ixratia.commons.ui.photoview.PhotoView
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sqrt

class TouchDragDetector(context: Context, val owner: GestureHandler) {
    /**
     * The slop is in pixels scaled for the display density and is compared against the
     * straight-line distance a move covers.
     */
    val touchSlop: Float
    /**
     * Measured in pixels per second, the same unit computeCurrentVelocity(1000) produces on lift.
     */
    val minFlingVelocity: Float
    /**
     * Scale gestures are handed to ScaleHandler with the same owner.
     */
    val scaleDetector = ScaleGestureDetector(context, ScaleHandler(owner))
    var velocityTracker: VelocityTracker? = null
    var isDragging = false

    var lastX = 0f
    var lastY = 0f

    /**
     * Recomputed at the start of every event from activePointerId, because pointer indices can
     * change from one event to the next.
     */
    var activePointerIndex = 0
    /**
     * Stays invalid until the first ACTION_DOWN, and returns to invalid after ACTION_UP or
     * ACTION_CANCEL.
     */
    var activePointerId = MotionEvent.INVALID_POINTER_ID

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop.toFloat()
        minFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
    }

    /**
     * When findPointerIndex returned -1 or an index this event lacks, getX throws, and the event's
     * first-pointer x is used instead.
     */
    fun MotionEvent.getActiveX(): Float {
        return runCatching { getX(activePointerIndex) }.getOrElse { x }
    }

    fun MotionEvent.getActiveY(): Float {
        return runCatching { getY(activePointerIndex) }.getOrElse { y }
    }

    fun onTouchEvent(event: MotionEvent) {
        // With no active pointer, pointer id 0 is looked up instead.
        activePointerIndex = event.findPointerIndex(
            if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                0
            } else {
                activePointerId
            }
        )
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The first pointer becomes the active one, a fresh tracker is obtained, and any
                // drag left over from an earlier gesture is reset.
                activePointerId = event.getPointerId(0)
                velocityTracker = VelocityTracker.obtain()
                velocityTracker!!.addMovement(event)

                lastX = event.getActiveX()
                lastY = event.getActiveY()
                isDragging = false
            }

            MotionEvent.ACTION_UP -> {
                val velocityTracker = velocityTracker
                // activePointerIndex was already computed for this event, so the reads below still
                // see the lifting pointer even after the id is cleared.
                activePointerId = MotionEvent.INVALID_POINTER_ID
                if (velocityTracker != null && isDragging) {
                    lastX = event.getActiveX()
                    lastY = event.getActiveY()
                    velocityTracker.addMovement(event)
                    // Asking for units of 1000 gives pixels per second, which matches
                    // minFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000)
                    val vX = velocityTracker.xVelocity
                    val vY = velocityTracker.yVelocity

                    // A fling needs only one axis to be fast: with a minimum of 150, velocities of
                    // -400 and 50 give a maximum of 400, so the fling starts.
                    if (max(vX.absoluteValue, vY.absoluteValue) >= minFlingVelocity) {
                        val photoView = owner.view as PhotoView
                        val photoMatrix = photoView.photoMatrix
                        val imageFlingRunnable = ImageFlingRunnable(photoView, photoMatrix)
                        val (width, height) = photoView.getSizeWithoutPadding()
                        val viewWidth = width.toFloat()
                        val viewHeight = height.toFloat()
                        // Scroll positions below are the negated offsets of the image's edges, so
                        // the velocities are negated too: dragging right lowers the scroll offset.
                        val velocityX = (-vX).toInt()
                        val velocityY = (-vY).toInt()
                        photoMatrix.checkMatrixBounds()
                        val drawMatrix = photoMatrix.getDrawMatrix()
                        val drawable = photoMatrix.imageView.drawable
                        // Bounds of the drawable as currently displayed
                        val displayRect: RectF? = if (drawable != null) {
                            // Reuses and overwrites photoMatrix.displayRect instead of allocating
                            // a new rect.
                            photoMatrix.displayRect.apply {
                                set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
                                drawMatrix.mapRect(this)
                            }
                        } else {
                            null
                        }
                        if (displayRect != null) {
                            // Example: a left edge at -200, a displayed width of 1500 and a view
                            // width of 1000 give a start of 200 and a range of 0 to 500. An image
                            // no wider than the view gets a range that collapses to its start, so
                            // it cannot move sideways.
                            val startX = (-displayRect.left).roundToInt()
                            val (minX, maxX) = if (viewWidth < displayRect.width()) {
                                Pair(0, (displayRect.width() - viewWidth).roundToInt())
                            } else {
                                Pair(startX, startX)
                            }
                            val startY = (-displayRect.top).roundToInt()
                            val (minY, maxY) = if (viewHeight < displayRect.height()) {
                                Pair(0, (displayRect.height() - viewHeight).roundToInt())
                            } else {
                                Pair(startY, startY)
                            }

                            imageFlingRunnable.lastX = startX
                            imageFlingRunnable.lastY = startY

                            // The scroller is started unless both start positions already sit at
                            // their maximum values.
                            if (startX != maxX || startY != maxY) {
                                imageFlingRunnable.scroller.fling(
                                    startX,
                                    startY,
                                    velocityX,
                                    velocityY,
                                    minX,
                                    maxX,
                                    minY,
                                    maxY,
                                    0,
                                    0
                                )
                            }
                        }
                        // Posted and registered as the view's listener whether or not a fling was
                        // started above.
                        photoView.post(imageFlingRunnable)
                        photoView.listener = imageFlingRunnable
                    }

                    // On every lift the tracker is recycled and cleared, whether or not a fling
                    // happened.
                    this.velocityTracker?.recycle()
                    this.velocityTracker = null
                } else {
                    velocityTracker?.recycle()
                    this.velocityTracker = null
                }
            }

            // A cancelled gesture drops the tracker and never flings.
            MotionEvent.ACTION_CANCEL -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                velocityTracker?.recycle()
                velocityTracker = null
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Infix calls group from left to right, so this is (action and mask) shr shift,
                // which gives the index of the lifting pointer.
                val pointerIndex =
                    event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // When the active pointer lifts, the other of the first two pointers takes
                    // over. Its position resets lastX and lastY so the next move does not jump.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    activePointerId = event.getPointerId(newPointerIndex)
                    lastX = event.getX(newPointerIndex)
                    lastY = event.getY(newPointerIndex)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val velocityTracker = velocityTracker
                val x = event.getActiveX()
                val y = event.getActiveY()
                val dx = x - lastX
                val dy = y - lastY

                if (!isDragging) {
                    // Distance from the last position, for example dx 6 and dy 8 give 10, which
                    // starts a drag when the slop is 8. The position is not updated before the
                    // drag starts, so the first drag move applies all movement since the touch
                    // began.
                    isDragging = sqrt((dx * dx).toDouble() + dy * dy) >= touchSlop
                }
                if (isDragging) {
                    val photoView = owner.view as PhotoView
                    // During a scale gesture nothing is translated, but the position below still
                    // updates, so panning resumes afterwards without a jump.
                    if (!photoView.scaleDragDetector.scaleDetector.isInProgress) {
                        photoView.photoMatrix.suppMatrix.postTranslate(dx, dy)
                        photoView.photoMatrix.updateDisplayMatrix()
                    }
                    lastX = x
                    lastY = y
                    velocityTracker?.addMovement(event)
                }
            }
        }
    }
}
