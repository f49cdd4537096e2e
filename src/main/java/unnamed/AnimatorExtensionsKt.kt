/*
 * Attaches a callback to an animator by wrapping it in CallbackAnimatorListener.
 */
package unnamed

import android.animation.Animator

fun Animator.addEndListener(onAnimationEnd: () -> Unit) {
    addListener(CallbackAnimatorListener(onAnimationEnd))
}
