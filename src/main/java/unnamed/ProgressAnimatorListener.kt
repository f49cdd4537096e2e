/*
 * Copies each animation frame's value, cast to Float, into the presenter's progress bar.
 */
package unnamed

import android.animation.ValueAnimator

class ProgressAnimatorListener(
    val owner: ActiveRideSheetPresenter
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.progressBar.progress = animation.animatedValue as Float
    }
}
