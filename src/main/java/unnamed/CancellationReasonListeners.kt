// Written from its callers: CancellationReasonsView (frame taps, the content animator) and
// ReasonsRenderer (a tap on a reason row).
package unnamed

import android.animation.ValueAnimator
import android.view.View

/** A tap on a reason row sends that reason for the order; the reducers close the modal. */
class ReasonListener(
    private val view: CancellationReasonsView,
    private val orderId: String,
    private val reason: CancellationReason,
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.dispatch(OrderAction.SendCancellationReason(orderId, reason.key))
    }
}

/** A tap on the frame around the reasons closes the modal without a reason. */
class CloseReasonsListener(private val view: CancellationReasonsView) : View.OnClickListener {
    override fun onClick(v: View) {
        view.dispatch(OrderAction.CloseCancellationReasons)
    }
}

/**
 * Slides the content up from below its place while the backdrop fades in, as the animator runs
 * from 0 to 1. offset is added to the distance the content starts below its place.
 */
class BottomContentSlideInListener(
    private val backdrop: View?,
    private val offset: Int,
    private val content: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction
        backdrop?.alpha = fraction
        content.translationY = (content.height + offset) * (1f - fraction)
    }
}
