package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs onAnimationEnd when the animator it listens to ends. */
class CallbackAnimatorListener(private val onAnimationEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onAnimationEnd()
    }
}
