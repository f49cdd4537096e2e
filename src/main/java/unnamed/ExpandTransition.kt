/*
 * Transition factory whose animator runs for 400 ms with accelerate-decelerate easing. Over the
 * first 70% of progress it fades out the start view. Over the last 30% it hides that view and
 * drives the fraction of a clip outline on the end view.
 */
package unnamed

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

object ExpandTransition : ViewTransitionFactory {
    override fun createAnimator(view: View, view1: View): TransitionSpec2 {
        return ViewTransition(view, view1)
    }

    internal class ViewTransition(
        view: View,
        view1: View
    ) : TransitionSpec2(view, view1) {
        private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
        private val duration: Duration = 400.milliseconds

        /**
         * One provider is shared: setProgress updates its fraction, and onEnd attaches it to
         * endState with clipping turned on.
         */
        private val outlineProvider = ClipOutlineProvider2()
            .apply { enabled = true }

        override fun getInterpolator(): Interpolator? {
            return interpolator
        }

        override fun getDuration(): Duration {
            return duration
        }

        override fun setProgress(f: Float) {
            val view = this.startState

            // Example: f 0.35 gives alpha 0.5, and f 0.85 gives an outline fraction of (0.85 -
            // 0.7) / 0.3 = 0.5.
            if (f <= 0.7f) {
                view.alpha = 1 - f / 0.7f
            } else {
                val endView = this.endState
                if (f < 1.0f) {
                    val fraction = (f - 0.7f) / 0.3f
                    // Checking visibility first means GONE is written only on the first frame past
                    // 0.7.
                    if (view.visibility == View.VISIBLE) {
                        view.visibility = View.GONE
                    }
                    outlineProvider.fraction = fraction

                    // invalidateOutline makes endView query its outline provider again, so the new
                    // fraction is picked up.
                    endView.invalidateOutline()
                } else {
                    // At full progress the first view is hidden and the outline provider on endView
                    // is cleared.
                    view.visibility = View.GONE
                    endView.outlineProvider = null
                }
            }
        }

        override fun onEnd() {
            endState.apply {
                outlineProvider = this@ViewTransition.outlineProvider
                clipToOutline = true
            }
        }
    }
}
