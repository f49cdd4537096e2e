package com.ixratia.commons.ui

import android.view.View
import android.view.ViewGroup
import kotlin.math.round
import androidx.customview.widget.ViewDragHelper

class DragCallback(
    private val owner: SwipeDismissFrameLayout
) : ViewDragHelper.Callback() {

    private val invalidPointerId: Int = -1
    private var activePointerId: Int = invalidPointerId
    private var initialLeft: Int = 0

    // Horizontal position is limited to one child width (plus margin) on either side of the start.
    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        // Example: initialLeft 0, width 300 and margins 16 keep left within -316..316.
        val minLeft = initialLeft - child.width - ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
        val maxLeft = initialLeft + child.width + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
        return left.coerceIn(minLeft, maxLeft)
    }

    // Vertical position stays unchanged.
    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

    // Remembers the capturing pointer and the start position.
    override fun onViewCaptured(capturedChild: View, pointerId: Int) {
        // Start position for clamping and settling. Set on each capture.
        activePointerId = pointerId
        initialLeft = capturedChild.left
    }

    // Horizontal drag range.
    override fun getViewHorizontalDragRange(child: View): Int = child.width

    // Settles the child off to the side when swiped fast or far enough, otherwise back to its start.
    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        // Cleared so that the next capture accepts any pointer.
        activePointerId = invalidPointerId
        // The velocity test is strict; the distance test is inclusive. Example: width 300 needs
        // 150 px moved.
        val dismiss = Math.abs(xvel) > owner.dismissVelocity
            || Math.abs(releasedChild.left - initialLeft) >= round(releasedChild.width * owner.dismissFraction)
        val finalLeft: Int
        if (dismiss) {
            // Side comes from the release position, not the velocity. Example: start 0, width 300,
            // rightMargin 16, released at -40 settles to -316.
            finalLeft = initialLeft + if (releasedChild.left < initialLeft) {
                -releasedChild.width - ((releasedChild.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            } else {
                releasedChild.width + ((releasedChild.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
            }
        } else {
            finalLeft = initialLeft
        }
        // When settling does not start, the runnable is posted only for a dismiss, so onDismiss is still called.
        if (owner.dragHelper.settleCapturedViewAt(finalLeft,
                releasedChild.top) || dismiss) {
            releasedChild.postOnAnimation(
                    owner.DismissRunnable(releasedChild, dismiss))
        }
    }

    // Captures only when no pointer is active or it is the same pointer.
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        // A second pointer cannot take over while another is active.
        return activePointerId == invalidPointerId || activePointerId == pointerId
    }
}
