// Written from its callers: RideScreen2.animateDimmerVisibility (the fade-in's listener; the fade-out's is AnimatorEndHide).
package unnamed

import android.animation.Animator
import android.view.View

class DimmerFadeInListener(private val host: RideScreen2) : Animator.AnimatorListener {
    /**
     * The dimmer is shown when the fade-in starts, so its rising alpha is seen; AnimatorEndHide
     * hides it again when a fade-out ends.
     */
    override fun onAnimationStart(animator: Animator) {
        host.dimmerView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
