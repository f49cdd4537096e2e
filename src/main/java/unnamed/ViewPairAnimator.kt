package unnamed

import android.view.View

internal class ViewPairAnimator(from: View, to: View) :
    TransitionSpec2(from, to) {

    /**
     * At progress 0 only the end view (the one coming in) is offset, one parent width right; at 1
     * only the start view is, one width left.
     */
    override fun setProgress(progress: Float) {
        endState.also { end ->
            end.translationX = (end.parent as View).width * (1 - progress)
        }
        startState.also { start ->
            start.translationX = -(start.parent as View).width * progress
        }
    }
}

/**
 * The forward step of a view stack: the new view comes in from the right. The first commit kept it
 * as a second instance of ViewUtils (ViewUtils.secondInstance), a class that merges it with
 * unrelated helpers.
 */
object PushTransition : ViewTransitionFactory {
    override fun createAnimator(from: View, to: View): TransitionSpec2 = ViewPairAnimator(from, to)
}
