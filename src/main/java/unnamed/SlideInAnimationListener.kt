package unnamed

import android.animation.ValueAnimator
import com.ixratia.app.design.BottomSheet

/**
 * Slides the sheet's frame up from slideRange below its place as the animator runs from 0 to 1,
 * fading the dimmer in (the reverse of DimAnimationListener).
 */
class SlideInAnimationListener(private val sheet: BottomSheet, private val slideRange: Float) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedFraction
        sheet.dimmer.alpha = fraction
        sheet.container.alpha = if (sheet.draggable) fraction else 1f
        sheet.frame.translationY = slideRange * (1f - fraction)
    }
}
