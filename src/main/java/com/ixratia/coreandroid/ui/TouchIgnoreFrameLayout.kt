package com.ixratia.coreandroid.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Passes every touch event to the listener set through [setOnTouchListener] without letting it consume the event.
 */
class TouchIgnoreFrameLayout(context: Context,
                             attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Held here instead of being passed to View, so its return value never stops the event from
     * reaching children.
     */
    var touchListener: OnTouchListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Called for every event, including those aimed at children, before they are dispatched.
        touchListener?.onTouch(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        touchListener = l
    }
}
