package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

/** Called when a screen has been shown. */
typealias ShowListener = () -> Unit

/** Called when a screen has been hidden. */
typealias HideListener = () -> Unit

/** Runs block once the animation ends. */
class EndAnimatorListener(private val block: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        block()
    }
}

fun Animator.onEnd(block: () -> Unit) {
    addListener(EndAnimatorListener(block))
}

/** Fades the backdrop with the animated fraction while the content view is shown above it. */
class BackdropUpdateListener(private val backdrop: View?, private val content: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        backdrop?.alpha = animation.animatedValue as Float
    }
}

object AnimatorFactory {
    /** Fades the content view (and the backdrop, when there is one) in. */
    fun createContent(view: View, backdrop: View?): Animator {
        val content = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        return if (backdrop == null) content else AnimatorSet().apply {
            playTogether(content, ObjectAnimator.ofFloat(backdrop, View.ALPHA, 0f, 1f))
        }
    }

    /**
     * Cross-fades from hide to show, which takes the new text; at the end hide holds the text
     * again, show is invisible and onEnd runs. Not started.
     */
    fun create(hide: TextView, show: TextView, text: CharSequence?, onEnd: () -> Unit): ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            show.text = text
            show.alpha = 0f
            show.visibility = View.VISIBLE
            addUpdateListener {
                val fraction = it.animatedValue as Float
                hide.alpha = 1f - fraction
                show.alpha = fraction
            }
            onEnd {
                hide.text = text
                hide.alpha = 1f
                show.visibility = View.INVISIBLE
                onEnd()
            }
        }
}
