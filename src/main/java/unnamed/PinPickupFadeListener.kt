/*
 * Replays a fade animation on PinPickupFixedView each time it ends, unless the cancel flag
 * inherited from CancelFlagAnimatorListener is set.
 */
package unnamed

import android.animation.Animator
import com.ixratia.app.ui.widget.pinpickup.PinPickupFixedView

internal class PinPickupFadeListener(
    private val view: PinPickupFixedView,
    internal var shouldRestart: Boolean
) : CancelFlagAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) return
        // A pending restart builds a fresh fade sequence once and stores it as the view's current
        // set; later ends replay the finished animation.
        if (shouldRestart) {
            shouldRestart = false
            view.createFadeSequence(false).also { view.currentAnimatorSet = it }.start()
        } else {
            animation.start()
        }
    }
}
