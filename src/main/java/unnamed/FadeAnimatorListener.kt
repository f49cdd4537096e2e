/*
 * Copies each animated value onto the host's dimmerView alpha. Values that are not Float throw
 * ClassCastException.
 */
package unnamed

import android.animation.ValueAnimator

class FadeAnimatorListener(private val host: RideScreen2) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(it: ValueAnimator) {
        val fadeAmount = it.animatedValue as Float
        host.dimmerView.alpha = fadeAmount
    }
}
