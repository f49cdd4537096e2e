// Written from its callers: DragDropLinearLayout (the swap animation of a view the dragged one passes).
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.ixratia.app.architecture.screens.home.ride.catalog.DragDropLinearLayout

/**
 * While [view] moves into the dragged view's old slot it is no swap target: it stands in the
 * layout's ignoredViews from the start of its animation to the end.
 */
class SwapAnimationListener(val layout: DragDropLinearLayout, val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        layout.ignoredViews.add(view)
    }

    override fun onAnimationEnd(animation: Animator) {
        layout.ignoredViews.remove(view)
    }
}
