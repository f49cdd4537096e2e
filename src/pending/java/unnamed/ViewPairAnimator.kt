package unnamed

import android.view.View

internal class ViewPairAnimator(endView: View, startView: View) :
    TransitionSpec2<View, View>(endView, startView) {

    /**
     * At progress 0 only the end view is offset, one parent width right; at 1 only the start view
     * is, one width left.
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
