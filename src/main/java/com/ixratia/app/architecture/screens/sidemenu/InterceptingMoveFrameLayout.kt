/*
 * Lets child views handle a touch until the finger moves sideways past the touch slop, then takes
 * over the gesture. On each new down it keeps the event and a clone of it. When a move crosses the
 * slop, it re-dispatches the clone so that its own touch handling sees a down, and it intercepts
 * the rest of the gesture. onTouchEvent drops the stored pair when either event reaches it.
 */
package com.ixratia.app.architecture.screens.sidemenu

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import unnamed.TouchListenerWrapper

class InterceptingMoveFrameLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    data class LastDownEvent(val original: MotionEvent, val cloned: MotionEvent)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

    private var lastDownEvent: LastDownEvent? = null
    private var intercepting: Boolean = false
    private var downX: Float = 0f

    fun clearLastDownEvent(event: MotionEvent) {
        // Only the clone is recycled, because this view obtained it; the original event is
        // released without recycling.
        if (event == lastDownEvent?.original) {
            lastDownEvent = null
        } else if (event == lastDownEvent?.cloned) {
            event.recycle()
            lastDownEvent = null
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (super.onInterceptTouchEvent(ev)) {
            return true
        }
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The re-dispatched clone of the down event is always intercepted.
                if (lastDownEvent?.cloned != ev) {
                    intercepting = false
                    val cloned = MotionEvent.obtain(ev)
                    lastDownEvent = LastDownEvent(ev, cloned)
                    downX = ev.x
                    false
                } else {
                    true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Only horizontal distance from the down x counts. With a slop of 16 px, a move 20
                // px from downX starts interception, while a purely vertical drag never does.
                if (!intercepting && Math.abs(ev.x - downX) > touchSlop) {
                    lastDownEvent?.cloned?.also { dispatchTouchEvent(it) }
                    intercepting = true
                }
                intercepting
            }
            else -> {
                intercepting
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        clearLastDownEvent(event)
        return super.onTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: View.OnTouchListener?) {
        if (l == null) {
            super.setOnTouchListener(null)
        } else {
            val wrapper = TouchListenerWrapper(this, l)
            super.setOnTouchListener(wrapper)
        }
    }
}
