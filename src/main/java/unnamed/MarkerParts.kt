package unnamed

import android.animation.Animator
import android.animation.TimeInterpolator
import android.view.View
import com.ixratia.app.ui.widget.PickupFixedMarkerView
import kotlin.math.floor

// Written from their caller PickupFixedMarkerView: no file of the first commit holds them.

/** What the pickup marker shows. */
sealed class MarkerState {
    data object Idle : MarkerState()

    data object Searching : MarkerState()

    data class Eta(val minutes: Int) : MarkerState()

    data object Prebooking : MarkerState()

    data object Moving : MarkerState()

    data object Settled : MarkerState()
}

/** A marker that shows a MarkerState. */
interface MarkerStateful {
    fun setState(state: MarkerState, animate: Boolean)

    fun getCurrentState(): MarkerState

    fun setVisible(visible: Boolean)
}

/**
 * The layout side of an animated change of the marker's state (the animator set drives only the alphas): at the
 * start the parts that are shown at the end become visible (the progress indicator starts spinning, its alpha left
 * to the animation), and a normal end lays the state out as applyStateImmediately does, hiding the others.
 */
class MarkerAnimatorListener(
    private val om: PickupFixedMarkerView.ViewsVisibilityData,
    private val view: PickupFixedMarkerView,
    private val state: MarkerState,
) : CancelFlagAnimatorListener() {
    override fun onAnimationStart(animation: Animator) {
        if (om.backgroundBig.isAnimationTo) view.bigPin.visibility = View.VISIBLE
        if (om.backgroundSmall.isAnimationTo) view.smallPin.visibility = View.VISIBLE
        if (om.eta.isAnimationTo) view.etaBlock.visibility = View.VISIBLE
        if (om.prebooking.isAnimationTo) view.prebookingIcon.visibility = View.VISIBLE
        view.updateIndicatorVisibility(om.progress, false)
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) return
        view.applyStateImmediately(state)
    }
}

/**
 * The progress indicator's turn in steps rather than smoothly: one step per 60 ms of [duration] (a guess: 12 steps
 * of 30 degrees for the 720 ms turn).
 */
class ProgressInterpolator(duration: Long) : TimeInterpolator {
    private val steps = maxOf(1L, duration / 60L).toFloat()

    override fun getInterpolation(input: Float): Float = floor(input * steps) / steps
}
