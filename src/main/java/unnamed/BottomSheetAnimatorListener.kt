/*
 * At animation start it resets the sheet frame's vertical offset to zero. At the end it hides the
 * sheet and clears its animator reference.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ixratia.app.design.BottomSheet

class BottomSheetAnimatorListener(
    val sheet: BottomSheet
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        sheet.hideImmediately()
        sheet.animator = null
    }

    override fun onAnimationStart(animator: Animator) {
        sheet.frame.translationY = 0f
    }
}
