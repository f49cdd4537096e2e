package unnamed

import android.animation.ValueAnimator

/** Passes each animated fraction of the stack's animator on to the transition. */
class TransitionUpdateListener(private val transition: TransitionSpec2) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        transition.setProgress(animation.animatedValue as Float)
    }
}
