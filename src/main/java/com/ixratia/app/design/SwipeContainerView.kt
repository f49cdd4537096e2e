/*
 * Lets the user drag one inflated view horizontally to the left over an optional background view,
 * using a ViewDragHelper. onInterceptTouchEvent starts a gesture only when ACTION_DOWN lands
 * inside the swipeable view, and onTouchEvent feeds events to the helper and blocks parent
 * interception while dragging. The helper callback tracks the captured pointer and start position,
 * tells a ValueListener background when the threshold is crossed, and on release settles the view
 * either back or fully off to the left. SettleAnimation drives the settling frame by frame, fades
 * the background through setAlpha2, and calls onSwipedAction once a completed swipe stops moving.
 */
package com.ixratia.app.design

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.ixratia.wheely.R
import kotlin.math.abs
import kotlin.math.round
import androidx.core.math.MathUtils
import androidx.customview.widget.ViewDragHelper
import unnamed.Styleables
import unnamed.ValueListener
import unnamed.inflateInto
import unnamed.inflateStub

/**
 * Container for swipeable views.
 * During initialization container searches for background and swipeable views
 * Touching container's swipeable view allows user to slide it horizontally
 * After sliding swipeable view past certain threshold and releasing, container triggers onSwipedAction
 */
class SwipeContainerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val dragHelper: ViewDragHelper
    private var backgroundView: View? = null
    private var backgroundListener: ValueListener? = null
    private lateinit var swipeableView: View
    /**
     * Fraction of the view's width that must be dragged: with a 200 px wide view, round(200 *
     * 0.40) = 80 px.
     */
    private val swipeThreshold = 0.40f
    /**
     * Leftward release speed in pixels per second above which a release counts as a swipe
     * regardless of distance.
     */
    private val flingVelocity = 300
    private var touchedView: View? = null
    /**
     * Stays true from an accepted ACTION_DOWN until ACTION_UP or ACTION_CANCEL, so later move
     * events keep going to the drag helper.
     */
    private var swiping = false
    private var downX = 0f
    private var downY = 0f
    private val hitRect = Rect()

    var onSwipedAction: ((View) -> Unit)? = null

    /**
     * The cast is unchecked, so a wrong T fails only where the caller uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getBackgroundView(): T? = backgroundView as T?

    @Suppress("UNCHECKED_CAST")
    fun <T> getSwipeableView(): T = swipeableView as T

    init {
        inflateInto(this, R.layout.view_swipe_container)

        context.obtainStyledAttributes(attrs, Styleables.swipeContainer, defStyleAttr, 0).run {
            val backgroundLayoutId = getResourceId(0, 0)
            // The background is optional; only a background view that implements ValueListener
            // receives reveal and alpha updates.
            if (backgroundLayoutId != 0) {
                val stub = findViewById<View>(R.id.swipe_container_background) as ViewStub
                backgroundView = stub.inflateStub(backgroundLayoutId)
                backgroundListener = backgroundView as? ValueListener
            }

            val swipeableLayoutId = getResourceId(1, 0)
            // A resource id of 0 is the getResourceId default, meaning the attribute was absent,
            // and the container cannot work without a swipeable view.
            if (swipeableLayoutId == 0) throw IllegalStateException("swipe_swipeable_layout attribute must be set")

            val stub = findViewById<View>(R.id.swipe_container_swipeable) as ViewStub
            swipeableView = stub.inflateStub(swipeableLayoutId)

            recycle()
        }

        // Created after both views are inflated; the callback reads dragHelper only on release, by
        // which time it is assigned.
        dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {

            private val noPosition = -1
            private var capturedPosition = noPosition
            private var capturedLeft = 0
            private var wasSwiped = false

            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                // Only one pointer can own the drag: any pointer may capture while none is held,
                // then only that pointer id until onViewReleased resets it.
                return capturedPosition == noPosition || capturedPosition == pointerId
            }

            override fun onViewDragStateChanged(state: Int) {
                // Background is shown for any state but idle (0)
                backgroundView?.visibility = if (state != 0) View.VISIBLE else View.GONE
            }

            override fun onViewPositionChanged(view: View, left: Int, top: Int, dx: Int, dy: Int) {
                val listener = backgroundListener
                if (listener != null) {
                    val isSwiped = isPastThreshold(view, 0f)
                    // setRevealed is called only when the threshold state flips, with the new
                    // state, so the listener sees each crossing once rather than every frame.
                    if (isSwiped != wasSwiped) {
                        listener.setRevealed(!wasSwiped)
                        wasSwiped = !wasSwiped
                    }
                }
            }

            override fun onViewCaptured(capturedChild: View, pointerId: Int) {
                capturedPosition = pointerId
                capturedLeft = capturedChild.left
            }

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                val minLeft = capturedLeft - child.width
                val params = child.layoutParams as? ViewGroup.MarginLayoutParams
                // Allows movement only leftward from 0: with capturedLeft 0, width 200 and
                // leftMargin 16, left is kept within -216 to 0.
                return MathUtils.clamp(left, minLeft - (params?.leftMargin ?: 0), 0)
            }

            override fun getViewHorizontalDragRange(child: View): Int {
                return child.width
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                capturedPosition = noPosition

                val isSwiped = isPastThreshold(releasedChild, xvel)
                val params = releasedChild.layoutParams as? ViewGroup.MarginLayoutParams
                // A swipe targets a left edge one full width plus the right margin past the start;
                // otherwise the view returns to where it was captured.
                val finalLeft = if (isSwiped) (capturedLeft - releasedChild.width) - (params?.rightMargin ?: 0) else capturedLeft

                // settleCapturedViewAt returns false when no motion is needed, but a completed
                // swipe still posts the animation so it can invoke onSwipedAction on its first
                // frame.
                if (dragHelper.settleCapturedViewAt(finalLeft, releasedChild.top) || isSwiped) {
                    // With finalLeft -200 and release at -120, startDistance is 200 and
                    // slideDistance is 80, so the background alpha runs from 1 at release to 0 at
                    // the end.
                    val startDistance = abs(finalLeft)
                    val slideDistance = (startDistance - abs(releasedChild.left)).toFloat()
                    releasedChild.postOnAnimation(SettleAnimation(releasedChild, this@SwipeContainerView, startDistance, slideDistance, isSwiped))
                }
            }

            private fun isPastThreshold(view: View, velocityX: Float): Boolean {
                // A leftward fling faster than flingVelocity counts as a swipe even when the
                // distance is short; rightward flings never do.
                if (abs(velocityX) > flingVelocity && velocityX < 0) return true

                val distance = view.left - capturedLeft
                val swipeAmount = round(view.width * swipeThreshold)

                return abs(distance) >= swipeAmount
            }
        })
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        var intercept = swiping

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                touchedView = getViewToSwipe()
                // Touches outside the swipeable view are not intercepted, leaving them to child
                // views.
                intercept = (touchedView != null)
                swiping = intercept
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                swiping = false
            }
        }

        // The helper must see ACTION_DOWN here to capture the view; otherwise it would have no
        // start point for the drag.
        return if (intercept) dragHelper.shouldInterceptTouchEvent(event) else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Drag state 1 means a view is being dragged
        val isDragging = dragHelper.viewDragState == 1
        // While a drag is active the parent, for example a scrolling list, is stopped from taking
        // over the gesture.
        parent.requestDisallowInterceptTouchEvent(isDragging)
        return isDragging
    }

    private fun getViewToSwipe(): View? {
        swipeableView.getHitRect(hitRect)

        // Bounds are inclusive on all four sides; the shared hitRect is refilled on every down
        // event instead of allocating a new Rect.
        return if (downX >= hitRect.left && downX <= hitRect.right &&
                downY >= hitRect.top && downY <= hitRect.bottom) {
            swipeableView
        } else {
            null
        }
    }

    inner class SettleAnimation(
        private val view: View,
        private val resultView: SwipeContainerView,
        private val startDistance: Int,
        private val slideDistance: Float,
        private val reachesEnd: Boolean
    ) : Runnable {
        override fun run() {
            // continueSettling returns true while motion remains, so the runnable reposts itself
            // each animation frame until the view stops.
            if (dragHelper.continueSettling(true)) {
                if (reachesEnd) {
                    resultView.backgroundListener?.setAlpha2((startDistance - abs(view.left)) / slideDistance)
                }

                view.postOnAnimation(this)

            } else if (reachesEnd) {
                // Reached only once, on the first frame after settling finishes, and only for a
                // settle that ends in a completed swipe.
                onSwipedAction?.invoke(resultView)
            }
        }
    }
}
