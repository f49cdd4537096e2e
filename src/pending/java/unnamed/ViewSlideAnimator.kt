package unnamed

import android.view.View

/**
 * Slides a view up from below the screen as the progress goes from 0 to 1.
 */
class ViewSlideAnimator(view: View?, view2: View?) : TransitionSpec2(view, view2) {
    @JvmField
    val onProgress: ((Float) -> Unit)? = null

    override fun setProgress(fraction: Float) {
        onProgress?.invoke(fraction)
        val view = target as View
        val h = view.height
        // Before layout the height is zero, so only the final frame is applied.
        if (h == 0) {
            if (fraction == 1f) view.translationY = 0f
            return
        }
        // For example, a height of 800 at fraction 0.25 gives translationY 600.
        view.translationY = h * (1f - fraction)
    }

    override fun onEnd() {
        // Parks the view one screen height below its place.
        val view = target as View
        view.translationY = view.context.resources.displayMetrics.heightPixels.toFloat()
    }
}
