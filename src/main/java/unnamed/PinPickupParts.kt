package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.ixratia.app.ui.widget.pinpickup.PinPickupFixedView
import java.time.temporal.TemporalAccessor

// Written from their callers (PinPickupFixedView, its listeners, AnimationInterpolator, RideStatusMapper and
// PinPickupPresenter): no file of the first commit holds them.

/** What the fixed pickup pin shows. */
sealed class PickupStatus {
    /** The bare pin, the step between two statuses of different kinds. */
    data object NeutralStatus : PickupStatus()

    data object NoDataStatus : PickupStatus()

    /** The pin is being moved by the user. */
    data object DragAndDropStatus : PickupStatus()

    data object ProgressStatus : PickupStatus()

    data object PrebookStatus : PickupStatus()

    data object ArrivedStatus : PickupStatus()

    data class EtaStatus(val etaMinutes: Int) : PickupStatus()

    /** A chosen or scheduled pickup time (a LocalDateTime or OffsetDateTime from its callers). */
    data class PickupTimeStatus(val dateTime: TemporalAccessor) : PickupStatus()
}

/**
 * The end values of the pin's animated properties in one status (radii and the container's offset in dp).
 * The preset values are guesses from what each status shows: one overlay per status, the no-data dot
 * (which the progress status pulses between 3 and 4 dp) at full size, the pin lifted with its shadow
 * shown while dragged.
 */
data class AnimationParams(
    val pointerShadowAlpha: Float,
    val pointerDotAlpha: Float,
    val pointerDotRadius: Int,
    val containerTranslationY: Float,
    val overlayNoDataAlpha: Float,
    val overlayNoDataRadius: Int,
    val overlayPrebookAlpha: Float = 0f,
    val overlayArrivedAlpha: Float = 0f,
    val overlayEtaAlpha: Float = 0f,
) {
    companion object {
        val ACCELERATE_DECELERATE_INTERPOLATOR = AccelerateDecelerateInterpolator()

        val NEUTRAL = AnimationParams(0f, 1f, 3, 0f, 0f, 0)
        val NO_DATA = NEUTRAL.copy(overlayNoDataAlpha = 1f, overlayNoDataRadius = 4)
        val DRAG_AND_DROP = AnimationParams(1f, 0f, 3, -10f, 0f, 0)
        val PROGRESS = NO_DATA
        val PREBOOK = NEUTRAL.copy(overlayPrebookAlpha = 1f)
        val ARRIVED = NEUTRAL.copy(overlayArrivedAlpha = 1f)
        val ETA = NEUTRAL.copy(overlayEtaAlpha = 1f)
        val PICKUP_TIME = NEUTRAL
    }
}

/**
 * Once the change to the progress status ends normally in an end state, the no-data dot starts pulsing: the
 * fade sequence that applyHelper starts for an end-state progress status.
 */
class ProgressAnimationListener(
    private val view: PinPickupFixedView,
    private val animator: Boolean,
) : CancelFlagAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        if (cancelled || !animator) return
        view.createFadeSequence(true).also { view.currentAnimatorSet = it }.start()
    }
}

/** Moves the pickup time text sideways: each animated value (an Int, px) becomes its start margin. */
class PinPickupUpdateListener(
    private val i: Int,
    private val pickupPinFixedView: PinPickupFixedView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val text = pickupPinFixedView.pickupTimeTimeText
        val params = text.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = animation.animatedValue as Int
        text.layoutParams = params
    }
}

object ImeUtils {
    /** Sets [view]'s four margins, in px (the project's View.setMargins). */
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setMargins(left, top, right, bottom)
}
