/*
 * Grey background view that animates a red overlay in or out with a circular reveal centred on its
 * text label, while the label's colour fades between black and white. Callers drive it through the
 * ValueListener methods setRevealed and setAlpha2. setRevealed starts a new animation only when
 * the state changes, cancelling any running one first. Hiding the view cancels the animation and
 * restores the resting colours, flag and alpha.
 */
package com.ixratia.app.ui

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.DeleteBackgroundAnimationListener
import unnamed.ValueListener
import unnamed.inflateInto

class DeleteBackgroundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), ValueListener {

    private val backgroundColor =
        context.getColor(R.color.grey_100)
    private val textColor = context.getColor(R.color.black)

    private val textView: TextView
    internal val redBackgroundView: View
    private val showTextAnimator: ObjectAnimator
    private val hideTextAnimator: ObjectAnimator
    private var currentAnimator: AnimatorSet? = null

    private var revealed: Boolean = false

    init {
        inflateInto(R.layout.view_delete)
        setBackgroundColor(context.getColor(R.color.grey_100))
        textView = findViewById(R.id.delete_background_text)
        redBackgroundView = findViewById(R.id.delete_content_red_background)
        setBackgroundColor(backgroundColor)
        val white = context.getColor(R.color.white)
        textView.setTextColor(textColor)
        // Both colour animators are built once and reused by every reveal; ArgbEvaluator blends
        // the packed colour ints channel by channel rather than as plain numbers.
        showTextAnimator = ObjectAnimator.ofObject(textView, "textColor",
            ArgbEvaluator(), textColor, white)
        showTextAnimator.duration = 150
        hideTextAnimator = ObjectAnimator.ofObject(textView, "textColor",
            ArgbEvaluator(), white, textColor)
        hideTextAnimator.duration = 150
    }

    /**
     * Horizontal centre of the label, assuming it sits at the end edge, using integer division:
     * width 400, label 80 wide and end margin 16 give 400 - 40 - 16 = 344.
     */
    private val revealXCenter: Int
        get() {
            val textCenter = width - textView.width / 2
            val rightMargin =
                (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            return textCenter - rightMargin
        }

    /**
     * Going invisible or gone returns the view to black text on grey with revealed false, so the
     * next setRevealed(true) is not skipped as a repeat.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != View.VISIBLE) {
            currentAnimator?.cancel()
            setBackgroundColor(backgroundColor)
            textView.setTextColor(textColor)
            revealed = false
            alpha = 1f
        }
    }

    override fun setAlpha2(alphaValue: Float) {
        alpha = alphaValue
    }

    override fun setRevealed(revealed: Boolean) {
        // Repeated calls with the same value return here, so a stream of identical updates starts
        // no new animation.
        if (this.revealed == revealed) {
            return
        }
        this.revealed = revealed
        currentAnimator?.cancel()

        currentAnimator = if (revealed) {
            AnimatorSet().apply {
                // The circle grows from radius 0 to the view's full width, centred on the label
                // and half the height; the overlay is made visible before the set starts.
                val revealAnimator = ViewAnimationUtils.createCircularReveal(redBackgroundView,
                    revealXCenter, height / 2, 0f, width.toFloat())
                revealAnimator.interpolator = AccelerateInterpolator(2f)
                redBackgroundView.visibility = View.VISIBLE
                playTogether(showTextAnimator, revealAnimator)
                start()
            }
        } else {
            AnimatorSet().apply {
                // The shrinking circle starts at half the width, not the full width reached when
                // showing, and ends at radius 0; unlike the growing one, it carries a
                // DeleteBackgroundAnimationListener built with this view.
                val revealAnimator = ViewAnimationUtils.createCircularReveal(redBackgroundView,
                    revealXCenter, height / 2, width / 2f, 0f)
                revealAnimator.addListener(
                    DeleteBackgroundAnimationListener(
                        this@DeleteBackgroundView
                    )
                )
                playTogether(hideTextAnimator, revealAnimator)
                start()
            }
        }
    }
}
