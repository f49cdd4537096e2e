package unnamed

import android.animation.Animator
import android.view.View

/**
 * Makes [views] visible and transparent when the animation starts; when it ends, restores the
 * alpha of [alphaViews] and hides [views].
 */
class FadeAnimatorListener2(
  private val views: List<View>,
  private val onStart: (Animator) -> Unit,
  private val alphaViews: List<View>,
  private val onEnd: (Animator, Boolean) -> Unit
): CancelFlagAnimatorListener() {
  override fun onAnimationEnd(animation: Animator) {
    alphaViews.forEach {
      it.alpha = 1f
    }
    views.forEach {
      it.visibility = View.GONE
    }
    // Runs on every end, cancelled or not, after alpha is restored and views are hidden.
    onEnd(animation, isCancelled)
  }

  override fun onAnimationStart(animation: Animator) {
    views.forEach {
      it.visibility = View.VISIBLE
      // Only alphaViews get alpha reset to 1 at the end; views keep whatever alpha they reach.
      it.alpha = 0f
    }
    onStart(animation)
  }
}
