/*
 * Hides the host's dimmer view once an animation ends; start, cancel and repeat do nothing.
 */
package unnamed

import android.animation.Animator
import android.view.View

class AnimatorEndHide(private val host: RideScreen2) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // GONE also removes the view from layout, not only from drawing.
        host.dimmerView.setVisibility(View.GONE)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {}
}
