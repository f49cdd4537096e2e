/*
 * MotionLayout that keeps its touch interception off until a gesture has moved vertically by at
 * least touchSlop from its down point. Once that distance is reached, it returns MotionLayout's
 * own interception decision. Horizontal movement never counts towards the threshold.
 */
package com.ixratia.app.architecture.screens.home.ride.servicepicker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.motion.widget.MotionLayout
import kotlin.math.abs

/**
 * This MotionLayout could intercept touch events,
 * if vertical move distance is more than touchSlop.
 */
internal class InterceptMoveMotionLayout(
    context: Context,
    attrs: AttributeSet?,
) : MotionLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Y of the latest ACTION_DOWN, the reference point for measuring vertical travel.
     */
    private var downY: Float = 0f
    private var intercepting: Boolean = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // a new gesture starts without interception
                downY = event.y
                intercepting = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Recomputed on every move from the total distance, e.g. down at 100 with slop 8:
                // a move to 93 gives 7 and stays false, a move to 92 gives 8 and turns true.
                intercepting = abs(downY - event.y) >= touchSlop
            }
            MotionEvent.ACTION_UP -> {
                intercepting = false
            }
        }

        return if (intercepting)
            super.onInterceptTouchEvent(event)
        else {
            // The superclass still sees every event, even when its result is discarded, so
            // MotionLayout can track the gesture from its start.
            super.onInterceptTouchEvent(event)
            false
        }
    }
}
