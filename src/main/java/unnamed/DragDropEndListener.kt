/*
 * When the drag-end animation finishes, this clears the layout's dragEndAnimator and sets
 * translationY back to zero on every child.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ixratia.app.architecture.screens.home.ride.catalog.DragDropLinearLayout

class DragDropEndListener(val layout: DragDropLinearLayout) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        layout.dragEndAnimator = null

        var i = 0
        while (true) {
            if (i >= layout.childCount) break
            // A null child inside childCount is treated as out of bounds.
            val child = layout.getChildAt(i) ?: throw IndexOutOfBoundsException()
            i++
            child.translationY = 0f
        }
    }
}
