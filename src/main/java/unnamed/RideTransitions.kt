package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// Written from their callers: RideScreen2 (and its first-commit switch case LambdaSwitch 13) picks
// these for the ride's top stack (StackTransitions.standard, CollapseTransition; ExpandTransition
// is the first commit's ViewTransitionFactory2) and bottom stack (CrossFadeTransition,
// UiHelpers.DEFAULT_TRANSITION, FadeInOutTransition; the sheet pair is SheetTransitionFactory and
// ReverseSheetTransition). The standard top move is the first commit's TranslationTransition (the
// old view leaves upwards, the new one comes down) and the default sheet move its SlideTransition3
// (the old sheet leaves downwards, the new one rises), which no file named as factories; that the
// ride view's standard and default moves are these two is read from the side each one moves to.
// CollapseTransition plays ExpandTransition backwards; the fades follow their names.

/** The ride top stack's transition between two top views when neither expands nor collapses. */
object StackTransitions {
    @JvmField
    val standard: ViewTransitionFactory = object : ViewTransitionFactory {
        override fun createAnimator(from: View, to: View): TransitionSpec2 = TranslationTransition(from, to)
    }
}

/** The ride bottom stack's transition between two sheets. */
object UiHelpers {
    @JvmField
    val DEFAULT_TRANSITION: ViewTransitionFactory = object : ViewTransitionFactory {
        override fun createAnimator(from: View, to: View): TransitionSpec2 = SlideTransition3(from, to)
    }
}

/**
 * ExpandTransition backwards: over the first 30% the old view is clipped from its full height to
 * nothing, then over the rest the new view fades in.
 */
object CollapseTransition : ViewTransitionFactory {
    override fun createAnimator(from: View, to: View): TransitionSpec2 = Collapse(from, to)

    private class Collapse(from: View, to: View) : TransitionSpec2(from, to) {
        private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
        private val outlineProvider = ClipOutlineProvider2().apply {
            enabled = true
            fraction = 1f
        }

        override fun getDuration(): Duration = 400.milliseconds

        override fun getInterpolator(): Interpolator = interpolator

        override fun setProgress(progress: Float) {
            if (progress <= 0.3f) {
                outlineProvider.fraction = 1f - progress / 0.3f
                startState.invalidateOutline()
            } else {
                if (startState.visibility == View.VISIBLE) {
                    startState.visibility = View.GONE
                }
                endState.alpha = if (progress < 1f) (progress - 0.3f) / 0.7f else 1f
            }
        }

        override fun onEnd() {
            endState.alpha = 0f
            startState.outlineProvider = outlineProvider
            startState.clipToOutline = true
        }
    }
}

/** Both views at once: the old one fades out while the new one fades in. */
object CrossFadeTransition : ViewTransitionFactory {
    override fun createAnimator(from: View, to: View): TransitionSpec2 = CrossFade(from, to)

    private class CrossFade(from: View, to: View) : TransitionSpec2(from, to) {
        override fun setProgress(progress: Float) {
            startState.alpha = 1f - progress
            endState.alpha = progress
        }

        override fun onEnd() {
            endState.alpha = 0f
        }
    }
}

/** One after the other: the old view fades out over the first half, the new one in over the second. */
class FadeInOutTransition : ViewTransitionFactory {
    override fun createAnimator(from: View, to: View): TransitionSpec2 = FadeInOut(from, to)

    private class FadeInOut(from: View, to: View) : TransitionSpec2(from, to) {
        override fun setProgress(progress: Float) {
            if (progress <= 0.5f) {
                startState.alpha = 1f - progress / 0.5f
                endState.alpha = 0f
            } else {
                startState.alpha = 0f
                endState.alpha = (progress - 0.5f) / 0.5f
            }
        }

        override fun onEnd() {
            endState.alpha = 0f
        }
    }
}

// Written from its callers: ExpandTransition and CollapseTransition turn it on and drive fraction.
/** While enabled, the outline is the top fraction of the view's height; otherwise the whole view. */
class ClipOutlineProvider2 : ViewOutlineProvider() {
    var enabled = false
    var fraction = 0f

    override fun getOutline(view: View, outline: Outline) {
        val height = if (enabled) (view.height * fraction.coerceIn(0f, 1f)).toInt() else view.height
        outline.setRect(0, 0, view.width, height)
    }
}

// Written from its callers: the sheet transitions move the confirm button's top and bottom margins.
/** Sets the top and bottom margins and keeps the left and right ones. */
internal fun View.setVerticalMargins(top: Int, bottom: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, top, params.rightMargin, bottom)
    requestLayout()
}
