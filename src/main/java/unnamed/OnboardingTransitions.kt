package unnamed

import android.view.View
import android.view.animation.Interpolator
import kotlin.time.Duration

// Written from their caller (OnboardingScreen's step changes): no file of the first commit holds them.

/** Cross-fades from the old step to the new one over duration. */
class FadeTransitionSpec(val duration: Duration, val interpolator: Interpolator) : ViewTransitionFactory {
    override fun createAnimator(from: View, to: View): TransitionSpec2 = Fade(from, to)

    private inner class Fade(from: View, to: View) : TransitionSpec2(from, to) {
        override fun getDuration(): Duration = duration

        override fun getInterpolator(): Interpolator = interpolator

        override fun bindViews() {
            endState.alpha = 0f
        }

        override fun setProgress(progress: Float) {
            startState.alpha = 1f - progress
            endState.alpha = progress
        }

        override fun onEnd() {
            startState.alpha = 1f
            endState.alpha = 1f
        }
    }
}

/** The back step: the new view comes in from the left while the old one leaves to the right. */
object PopTransition : ViewTransitionFactory {
    override fun createAnimator(from: View, to: View): TransitionSpec2 = Pop(from, to)

    private class Pop(from: View, to: View) : TransitionSpec2(from, to) {
        override fun setProgress(progress: Float) {
            endState.translationX = -(endState.parent as View).width * (1 - progress)
            startState.translationX = (startState.parent as View).width * progress
        }

        override fun onEnd() {
            endState.translationX = 0f
            startState.translationX = 0f
        }
    }
}
