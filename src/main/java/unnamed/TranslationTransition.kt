/*
 * Swaps two views vertically. In the first half of the progress range, the start view rises by its
 * parent's height. In the second half, the end view moves from that height down to rest.
 */
package unnamed

import android.view.View

class TranslationTransition(view1: View, view2: View) : TransitionSpec2(view1, view2) {

    override fun setProgress(value: Float) {
        val fromView = startState
        if (value <= 0.5f) {
            fromView.translationY = (value / 0.5f) * -(fromView.parent as View).height
        } else {
            val toView = endState
            // Factor is 2·(1−value). For example, 0.75 gives 0.5, half the parent's height above
            // rest, and 1 gives 0.
            toView.translationY = ((0.5f - (value - 0.5f)) / 0.5f) * -(toView.parent as View).height
            fromView.translationY = -(fromView.parent as View).height.toFloat()
        }
    }

    override fun onEnd() {
        // Move the view a full screen height upwards
        val toView = endState
        toView.translationY = -toView.context.resources.displayMetrics.heightPixels.toFloat()
    }
}
