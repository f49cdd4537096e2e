package unnamed

import android.view.View
import android.view.animation.Interpolator
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * One animated swap between two views of a view stack: the stack calls start() when the animation
 * begins, then setProgress with the animated fraction from 0 to 1 over getDuration().
 */
abstract class TransitionSpec2(val startState: View, val endState: View) {

    /** ValueAnimator's own default length. */
    open fun getDuration(): Duration = 300.milliseconds

    open fun getInterpolator(): Interpolator? = null

    /** Looks up the views the transition moves; called once, before the first progress. */
    open fun bindViews() {}

    fun start() {
        bindViews()
    }

    abstract fun setProgress(progress: Float)

    open fun onEnd() {}
}
