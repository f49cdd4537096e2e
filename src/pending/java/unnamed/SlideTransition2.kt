/*
 * Slides the end view up from below while moving the start view down by its own height, and
 * declares an accelerate-decelerate interpolator. prepare hides the end view until it has been
 * laid out.
 */
package unnamed

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

class SlideTransition2 constructor(endView: View, startView: View) : TransitionSpec2<View>(endView, startView) {
    override val interpolator: Interpolator = AccelerateDecelerateInterpolator()

    override fun prepare() {
        val endView = this.endState as View
        endView.alpha = 0f
    }

    override fun setProgress(progress: Float) {
        val endView = this.endState as View
        // With height 400, this branch first moves the view 400 below and shows it. At progress
        // 0.25, the next lines then set it to 300 and the start view to 100.
        if (endView.height > 0 && endView.translationY == 0f) {
            endView.translationY = endView.height.toFloat()
            endView.alpha = 1f
        }
        endView.translationY = endView.height * (1f - progress)
        val startView = this.startState as View
        startView.translationY = (startView.height * progress).toFloat()
    }
}
