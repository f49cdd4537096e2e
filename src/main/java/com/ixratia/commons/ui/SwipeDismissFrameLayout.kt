/*
 * Frame container that lets the child under the touch-down point be dragged sideways and
 * dismissed. It owns a ViewDragHelper driven by DragCallback, which reads dismissFraction and
 * dismissVelocity. Touches go through onInterceptTouchEvent and onTouchEvent into the helper. On
 * release DragCallback may post DismissRunnable, which keeps the settle animation going frame by
 * frame and finally reports a dismissed child through onDismiss.
 */
package com.ixratia.commons.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.ixratia.wheely.R
import androidx.customview.widget.ViewDragHelper

/**
 * This [android.widget.FrameLayout] is an easy outer container that
 * can swipe-to-dismiss the contained child views.
 */
class SwipeDismissFrameLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Read by DragCallback on release: a child dismisses when flung faster than dismissVelocity or
     * moved at least round(width * 0.5) from its start, e.g. 100 px for a 200 px child.
     */
    val dismissFraction = 0.5f
    val dismissVelocity = 300

    val dragHelper: ViewDragHelper

    private val hitRect: Rect = Rect()
    private var swiping: Boolean = false
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var capturedView: View? = null

    var onDismiss: ((View) -> Unit)? = null

    init {
        dragHelper = ViewDragHelper.create(this, DragCallback(this))
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (childCount == 0) {
            return false
        }
        var inter = swiping

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // Picks the first child in index order whose hit rect contains the down point,
                // edges included. Children tagged do_not_swipe with true are skipped.
                capturedView = (0 until childCount)
                    .map { getChildAt(it) }
                    .firstOrNull {
                        if (it.getTag(R.id.do_not_swipe) == true) false
                        else {
                            it.getHitRect(hitRect)
                            downX in hitRect.left.toFloat()..hitRect.right.toFloat() &&
                                    downY in hitRect.top.toFloat()..hitRect.bottom.toFloat()
                        }
                    }
                inter = capturedView != null
                swiping = inter
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> swiping = false
        }

        // inter was read before UP or CANCEL cleared swiping, so the helper still receives the
        // final event of a drag.
        return if (inter) {
            dragHelper.shouldInterceptTouchEvent(event)
        } else {
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Claims the event only while dragging.
        return dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING
    }

    inner class DismissRunnable(
        val view: View,
        private val dismiss: Boolean
    ) : Runnable {
        /**
         * Reposts itself on each animation frame while dragHelper is still settling. After that it calls
         * onDismiss only when dismiss was set.
         */
        override fun run() {
            if (dragHelper.continueSettling(true)) {
                view.postOnAnimation(this)
            } else if (dismiss) {
                onDismiss?.invoke(view)
            }
        }
    }

}
