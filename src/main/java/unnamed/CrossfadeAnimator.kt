// Written from its callers: ServiceSummaryView.setInfo (crossfade between its two view sets).
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

/**
 * Cross-fades [viewsTo] (the views on screen) out and [viewsFrom] (their stand-ins) in. The
 * stand-ins are filled by [middleOperation] when the animation starts; after the last frame
 * [finishOperation] fills the views on screen, which come back at full alpha while the stand-ins go
 * transparent again. A cancelled animation
 * finishes the same way at once. Not started.
 */
fun AnimatorFactory.create(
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
