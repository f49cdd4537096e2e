/*
 * Hides the red background view when an animation ends, unless the inherited cancelled flag is
 * set.
 */
package unnamed

import android.animation.Animator
import android.view.View
import com.ixratia.app.ui.DeleteBackgroundView

class DeleteBackgroundAnimationListener(val view: DeleteBackgroundView) : CancelFlagAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (!cancelled) {
            view.redBackgroundView.visibility = View.INVISIBLE
        }
    }
}
