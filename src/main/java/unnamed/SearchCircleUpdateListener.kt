/*
 * Copies each frame's animated value into the presenter's circleProgress fraction; a non-Float
 * value makes the cast throw.
 */
package unnamed

import android.animation.ValueAnimator

public class SearchCircleUpdateListener(
    private val activeRideSheetPresenter: ActiveRideSheetPresenter,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(it: ValueAnimator) {
        activeRideSheetPresenter.circleProgress.fraction = it.animatedValue as Float
    }
}
