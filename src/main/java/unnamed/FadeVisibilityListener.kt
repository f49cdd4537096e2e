/*
 * Ties a view's visibility to a fade animation. A target alpha above zero shows the view at start,
 * and zero or less sets GONE at end.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class FadeVisibilityListener(
  private val targetView: View,
  private val targetAlpha: Float
) : AnimatorListenerAdapter() {

  override fun onAnimationStart(animation: Animator) {
    if (targetAlpha > 0f) {
      targetView.visibility = View.VISIBLE
    }
  }

  override fun onAnimationEnd(animation: Animator) {
    if (targetAlpha <= 0f) {
      targetView.visibility = View.GONE
    }
  }
}
