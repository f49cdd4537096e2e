/*
 * When the animation starts, sets the view's X translation to the display width, placing it just
 * off the right edge.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class SlideInAnimatorListener(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        val displayMetrics = view.getContext().getResources().getDisplayMetrics()
        view.setTranslationX(displayMetrics.widthPixels.toFloat())
    }
}
