/*
 * Animates three typing dots in a chat item by swapping their grey shades each half cycle of an
 * endlessly repeating animator. The animator runs while the item view is attached to a window. The
 * holder is its own update listener, and a flag records which pattern is shown so colors change
 * only when the fraction crosses 0.5.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.getColorFromAttr as resolveColor

internal class TypingIndicatorViewHolder(view: View) : ChatMessageViewHolder(view),
    ValueAnimator.AnimatorUpdateListener {
    val statusText: TextView = itemView.findViewById(R.id.chat_incoming_typing_status)
    val leftCircle: ImageView = itemView.findViewById(R.id.chat_incoming_typing_left_circle)
    val centerCircle: ImageView = itemView.findViewById(R.id.chat_incoming_typing_center_circle)
    val rightCircle: ImageView = itemView.findViewById(R.id.chat_incoming_typing_right_circle)

    /**
     * True while the outer dots are grey_600 and the centre dot is grey_300.
     */
    private var isHighlighted = false

    private val animator: ValueAnimator =
        ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            this.repeatCount = ValueAnimator.INFINITE
            this.addUpdateListener(this@TypingIndicatorViewHolder)
        }

    /**
     * Starting on attach and ending on detach stops the infinite animator once the view leaves the
     * window.
     */
    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                animator.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                animator.end()
            }
        })
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val valueFloat = animation.animatedFraction
        // For a fraction of 0.7 with the flag false, the first branch runs once; later frames
        // above 0.5 match neither branch until the fraction falls to 0.5 or below.
        when {
            valueFloat > 0.5 && !isHighlighted -> {
                leftCircle.setColorFilter(resolveColor(R.color.grey_600, itemView))
                centerCircle.setColorFilter(resolveColor(R.color.grey_300, itemView))
                rightCircle.setColorFilter(resolveColor(R.color.grey_600, itemView))
                isHighlighted = true
            }
            valueFloat <= 0.5 && isHighlighted -> {
                leftCircle.setColorFilter(resolveColor(R.color.grey_300, itemView))
                centerCircle.setColorFilter(resolveColor(R.color.grey_600, itemView))
                rightCircle.setColorFilter(resolveColor(R.color.grey_300, itemView))
                isHighlighted = false
            }
        }
    }
}
