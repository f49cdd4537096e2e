/*
 * On the snackbar view's next layout, the listener removes itself and reads the snackbar's height.
 * Unless the shared SnackbarMargins flag is already set, it then animates the group's bottom
 * margin upward by that height over 100 ms.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

class SnackbarLayoutListener(
            private val snackbar: Snackbar,
            private val group: ViewGroup
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(v: View, left: Int, top: Int, right: Int,
      bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
    val snackbarView = snackbar.view
    // Removed before any work, so later layouts of the snackbar don't run this again.
    snackbarView.removeOnLayoutChangeListener(this)
    val snackbarHeight = snackbarView.height

    // The container is lifted above the snackbar only once
    if (!SnackbarMargins.applied) {
      SnackbarMargins.applied = true
      val targetLayoutParams = this.group.layoutParams as ViewGroup.MarginLayoutParams
      // The animation runs from the current margin to margin plus height, for example 16 to 64 for
      // a 48 px snackbar. AnimatorUpdateHandler gets each value along with the params and the
      // group.
      ValueAnimator.ofInt(targetLayoutParams.bottomMargin, snackbarHeight + targetLayoutParams.bottomMargin)
              .apply {
                duration = 100L
                addUpdateListener(AnimatorUpdateHandler(targetLayoutParams, this@SnackbarLayoutListener.group))
              }
              .start()
    }
  }
}
