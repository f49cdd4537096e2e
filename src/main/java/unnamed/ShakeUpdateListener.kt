// Written from its callers: View.shake (ViewAnimations.kt).
package unnamed

import android.animation.ValueAnimator
import android.view.View

/**
 * Moves view sideways by the animator's current offset (-1..1) times a fixed swing of 8dp,
 * measured in host's density. The swing's size is not in the first commit.
 */
class ShakeUpdateListener(
    private val host: View,
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val offset = animation.animatedValue as Float
        view.translationX = offset * SWING_DP * host.resources.displayMetrics.density
    }

    private companion object {
        const val SWING_DP = 8f
    }
}

/** The field ShakeTarget.shake moves: the uilib2 text field, whose input it shakes. */
typealias ShakeTarget = com.ixratia.uilib2.components.TextField
