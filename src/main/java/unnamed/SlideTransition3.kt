/*
 * Two-phase vertical slide: up to progress 0.5 the start view moves down by its parent's height,
 * then the end view slides up into place while the start view stays below.
 */
package unnamed

import android.view.View

class SlideTransition3(startState: View, endState: View) : TransitionSpec2(startState, endState) {

    override fun setProgress(f: Float) {
        val view = this.startState
        // Example: f=0.25 with a parent height of 800 gives 400.
        if (f <= 0.5f) {
            val parent = view.getParent() as View
            view.setTranslationY(f * 2.0f * parent.height)
        } else {
            val endView = this.endState
            val endParent = endView.getParent() as View
            // At f=0.5 this is the full parent height; at f=1 it is 0, which brings the end view
            // to rest.
            endView.setTranslationY((2.0f - f * 2.0f) * endParent.height)
            val parent = view.getParent() as View
            view.setTranslationY(parent.height.toFloat())
        }
    }

    override fun onEnd() {
        val view = this.endState
        val context = view.getContext()
        val displayMetrics = context.getResources().getDisplayMetrics()
        view.setTranslationY(displayMetrics.heightPixels.toFloat())
    }
}
