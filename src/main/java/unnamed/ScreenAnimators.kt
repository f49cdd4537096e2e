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
    /**
     * Written from its caller (uilib2 BigButton.animateTitle): each view of [hide] gives way to the view of [show] at
     * the same position (extra views of the longer list are left alone): the old one fades out moving up by half its
     * height, the new one fades in from half its height below. onStart runs after the new views are made visible
     * and transparent, onEnd after the last frame; resetting the views is left to onEnd. Not started.
     */
    fun createTitleAnimator(show: List<View>, hide: List<View>, duration: Long,
                            onStart: () -> Unit, onEnd: () -> Unit): ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            val pairs = show.zip(hide)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    for ((incoming, _) in pairs) {
                        incoming.alpha = 0f
                        incoming.visibility = View.VISIBLE
                    }
                    onStart()
                }
            })
            addUpdateListener {
                val fraction = it.animatedValue as Float
                for ((incoming, outgoing) in pairs) {
                    outgoing.alpha = 1f - fraction
                    outgoing.translationY = -fraction * outgoing.height / 2f
                    incoming.alpha = fraction
                    incoming.translationY = (1f - fraction) * incoming.height / 2f
                }
            }
            onEnd { onEnd() }
        }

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

    /**
     * Written from its caller (PinPickupFixedView's ETA and pickup-time texts): [create]'s cross-fade, lasting
     * [duration], with [listener] added when given. Not started.
     */
    fun createTextAnimator(hide: TextView, show: TextView, text: CharSequence?, duration: Long,
                           listener: Animator.AnimatorListener? = null): ValueAnimator =
        create(hide, show, text) {}.also { animator ->
            animator.duration = duration
            listener?.let { animator.addListener(it) }
        }

    // Written from its caller: ServiceSummaryView.setInfo (crossfade between its two view sets).
    /**
     * Cross-fades [viewsTo] (the views on screen) out and [viewsFrom] (their stand-ins) in. The
     * stand-ins are filled by [middleOperation] when the animation starts; after the last frame
     * [finishOperation] fills the views on screen, which come back at full alpha while the stand-ins go
     * transparent again. A cancelled animation
     * finishes the same way at once. Not started.
     */
    fun create(
        viewsFrom: List<View>,
        viewsTo: List<View>,
        duration: Long,
        middleOperation: () -> Unit,
        finishOperation: (Animator) -> Unit,
    ): ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = duration
        addUpdateListener {
            val fraction = it.animatedValue as Float
            viewsFrom.forEach { view -> view.alpha = fraction }
            viewsTo.forEach { view -> view.alpha = 1f - fraction }
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                viewsFrom.forEach { it.alpha = 0f }
                middleOperation()
            }

            override fun onAnimationEnd(animation: Animator) {
                finishOperation(animation)
                viewsTo.forEach { it.alpha = 1f }
                viewsFrom.forEach { it.alpha = 0f }
            }
        })
    }
}
