/*
 * Calls the given callback each time an animation ends; other animator events use the adapter's
 * empty defaults.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class EndAnimationListener(val onEnd: EndCallback) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd.invoke()
    }
}
