/*
 * Sets cancelled once onAnimationCancel fires, and nothing here resets it, so a reused listener
 * stays true.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

open class CancelFlagAnimatorListener : AnimatorListenerAdapter() {
    var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }
}
