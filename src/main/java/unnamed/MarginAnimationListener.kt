// Written from its caller, ClickListener2 (the lifted view's bottom margin animated back by the snackbar's height):
// each animated value becomes the view's bottom margin.
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class MarginAnimationListener(
    private val params: ViewGroup.MarginLayoutParams,
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        params.bottomMargin = animation.animatedValue as Int
        view.layoutParams = params
    }
}
