package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.ixratia.app.ui.DeleteBackgroundView
import com.ixratia.wheely.R

/**
 * Ends DeleteBackgroundView's hiding reveal: once the red circle has shrunk to nothing, the red
 * background is taken out of view.
 */
class DeleteBackgroundAnimationListener(private val view: DeleteBackgroundView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.findViewById<View>(R.id.delete_content_red_background).visibility = View.INVISIBLE
    }
}
