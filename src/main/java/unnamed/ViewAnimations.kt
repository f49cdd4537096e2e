/*
 * Shakes a view with a ValueAnimator whose updates go to ShakeUpdateListener and runs a callback
 * when it ends; ShakeTarget shakes its input.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

fun View.shake(onAnimationEnd: () -> Unit) {
    if (InitFlag.INITIALIZED.get()) {
        Defaults3.NONE
    }

    // Keyframes swing to each side with shrinking size, 1, 0.5, 0.1, and the last is 0.
    ValueAnimator.ofFloat(-1f, 1f, -0.5f, 0.5f, -0.1f, 0.1f, 0f).apply {
        addUpdateListener(ShakeUpdateListener(
            host = this@shake,
            view = this@shake
        ))
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd.invoke()
            }
        })
    }.start()
}

/**
 * Delegates to the View shake of the target's input.
 */
fun ShakeTarget.shake(onAnimationEnd: () -> Unit) {
    input.shake(onAnimationEnd)
}
