/*
 * Shows a pickup-point marker made of a big pin, a small pin, a spinning progress indicator, an
 * ETA badge and a prebooking icon, and picks which of these are shown from a MarkerState. setState
 * records the state and then does one of two things: it fades every part toward alphas chosen by
 * resolveVisibility in one AnimatorSet, or it applies them at once through applyStateImmediately.
 * The companion Property objects let ObjectAnimator drive the alpha and rotation wrappers below by
 * calling them directly. The indicator's spin lives in rotationAnimator, which
 * updateIndicatorVisibility creates or cancels and which attach and detach restart or stop.
 */
package com.ixratia.app.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.MarkerAnimatorListener
import unnamed.MarkerState
import unnamed.MarkerStateful
import unnamed.ProgressInterpolator
import unnamed.ViewInflater
import unnamed.VisibilityUtils

class PickupFixedMarkerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), MarkerStateful {
    init {
        // Init blocks and property initializers run in declaration order, so this inflation must
        // stay above the findViewById lookups below. If it ran after them, they would search a
        // hierarchy that is still empty.
        ViewInflater.inflate(this, R.layout.widget_location_picker_pickup_marker)
    }

    internal val bigPin = findViewById<ImageView>(R.id.location_picker_marker_pin_big)
    internal val smallPin = findViewById<ImageView>(R.id.location_picker_marker_pin_small)
    internal val etaBlock = findViewById<View>(R.id.location_picker_marker_eta_block)
    private val etaText = findViewById<TextView>(R.id.location_picker_marker_eta_value)
    private val progressIndicator = findViewById<ImageView>(R.id.location_picker_marker_indicator)
    internal val prebookingIcon = findViewById<ImageView>(R.id.location_picker_marker_prebook)
    /**
     * Holds the endless spin of the indicator while it is shown, and is null while the indicator
     * is hidden.
     */
    private var rotationAnimator: Animator? = null
    /**
     * Holds the cross-fade in flight, kept so that the next setState call can cancel it.
     */
    private var stateAnimator: Animator? = null

    /**
     * Until the first setState call, getCurrentState reports Idle even though no view has been
     * configured for it yet.
     */
    private var state: MarkerState = MarkerState.Idle

    override fun setState(state: MarkerState, animate: Boolean) {
        this.state = state
        // The ETA text is written before any fade starts, so the badge already carries the new
        // number while it appears.
        if (state is MarkerState.Eta) {
            setEtaInMinutes(state.minutes)
        }
        // Cancelling on both paths keeps an older fade from writing alphas over the new state.
        stateAnimator?.cancel()
        if (animate) {
            // Each animator gets only an end value, so ObjectAnimator reads the start value from
            // the property getter. A fade interrupted at alpha 0.4 and aimed at VISIBLE therefore
            // runs from 0.4 to 1 with no jump.
            val om = resolveVisibility(state)

            val ctaAnimatorBig =
                ObjectAnimator.ofFloat(
                    this,
                    bigBackgroundAlphaProperty,
                    om.backgroundBig.targetAlpha
                )

            val ctaAnimatorSmall =
                ObjectAnimator.ofFloat(
                    this,
                    smallBackgroundAlphaProperty,
                    om.backgroundSmall.targetAlpha
                )

            val iconAnimator =
                ObjectAnimator.ofFloat(
                    this,
                    progressOverlayAlphaProperty,
                    om.progress.targetAlpha
                )

            val etaAnimator =
                ObjectAnimator.ofFloat(
                    this,
                    etaOverlayAlphaProperty,
                    om.eta.targetAlpha
                )

            val prebookingAnimator =
                ObjectAnimator.ofFloat(
                    this,
                    prebookingOverlayAlphaProperty,
                    om.prebooking.targetAlpha
                )

            val animatorSet = AnimatorSet().apply {
                playTogether(
                    ctaAnimatorBig,
                    ctaAnimatorSmall,
                    iconAnimator,
                    etaAnimator,
                    prebookingAnimator
                )
                addListener(
                    MarkerAnimatorListener(om, this@PickupFixedMarkerView, state)
                )
            }
            animatorSet.start()
            stateAnimator = animatorSet
        } else {
            // Clearing the reference means a later call cannot cancel a set that has already been
            // replaced.
            stateAnimator = null
            applyStateImmediately(state)
        }
    }

    /**
     * Visible parts become VISIBLE with alpha 1, and hidden parts become GONE with their alpha
     * left unchanged. The indicator goes through updateIndicatorVisibility so that its spin starts
     * or stops together with it.
     */
    fun applyStateImmediately(sk: MarkerState) {
        val om = resolveVisibility(sk)

        bigPin.applyVisibility(om.backgroundBig)
        smallPin.applyVisibility(om.backgroundSmall)
        updateIndicatorVisibility(om.progress, true)
        etaBlock.applyVisibility(om.eta)
        prebookingIcon.applyVisibility(om.prebooking)
    }

    var backgroundBigAlpha: Float
        get() = bigPin.alpha
        set(alpha) {
            bigPin.alpha = alpha
        }

    var backgroundSmallAlpha: Float
        get() = smallPin.alpha
        set(alpha) {
            smallPin.alpha = alpha
        }

    override fun getCurrentState(): MarkerState = state

    var etaOverlayAlpha: Float
        get() = etaBlock.alpha
        set(alpha) {
            etaBlock.alpha = alpha
        }

    var prebookingOverlayAlpha: Float
        get() = prebookingIcon.alpha
        set(alpha) {
            prebookingIcon.alpha = alpha
        }

    var progressOverlayAlpha: Float
        get() = progressIndicator.alpha
        set(alpha) {
            progressIndicator.alpha = alpha
        }

    // Rotation of the indicator as a fraction of a full turn.
    var progressRotation: Float
        get() = progressIndicator.rotation / 360
        set(value) {
            // The value is a fraction of a full turn, so 0.25 becomes 90 degrees and one animator
            // cycle from 0 to 1 is one full revolution.
            progressIndicator.rotation = value * 360
            invalidate()
        }

    fun View.applyVisibility(t: ViewVisibilityData) {
        // Only a part being shown gets its alpha reset to the target. A GONE part keeps whatever
        // alpha it had.
        this.visibility = if (t.isAnimationTo) VISIBLE else GONE
        if (t.isAnimationTo) {
            alpha = t.targetAlpha
        }
    }

    fun updateIndicatorVisibility(t: ViewVisibilityData, animate: Boolean) {
        // This acts only when the indicator's visibility actually flips. For example, going from
        // Searching to Searching leaves the running spin alone instead of stacking a second
        // animator.
        if ((progressIndicator.visibility == VISIBLE) != t.isAnimationTo) {
            progressIndicator.visibility = if (t.isAnimationTo) VISIBLE else GONE
            // The alpha is forced only when the caller passes true, which applyStateImmediately
            // always does.
            if (t.isAnimationTo && animate) {
                progressIndicator.alpha = t.targetAlpha
            }

            // Each turn takes 720 ms and repeats without end. The spin starts right away, even
            // before the view is attached.
            rotationAnimator = if (t.isAnimationTo) {
                ObjectAnimator.ofFloat(
                    this,
                    indicatorRotationProperty,
                    0F,
                    1F
                ).apply {
                    duration = 720L
                    interpolator = ProgressInterpolator(duration)
                    repeatCount = ObjectAnimator.INFINITE
                }.also { it.start() }
            } else {
                rotationAnimator?.cancel()
                null
            }
        }
    }

    /**
     * Every state starts from the all-HIDDEN defaults and switches on one pin plus at most one
     * overlay. Moving and Settled both show the small pin alone. The when has no else branch, so a
     * new MarkerState subtype needs a branch here before this compiles.
     */
    fun resolveVisibility(sk: MarkerState): ViewsVisibilityData {
        return when (sk) {
            MarkerState.Idle -> ViewsVisibilityData(backgroundBig = ViewVisibilityData.VISIBLE)
            MarkerState.Searching -> ViewsVisibilityData(
                backgroundBig = ViewVisibilityData.VISIBLE,
                progress = ViewVisibilityData.VISIBLE
            )
            is MarkerState.Eta -> ViewsVisibilityData(
                backgroundBig = ViewVisibilityData.VISIBLE,
                eta = ViewVisibilityData.VISIBLE
            )
            MarkerState.Prebooking -> ViewsVisibilityData(
                backgroundBig = ViewVisibilityData.VISIBLE,
                prebooking = ViewVisibilityData.VISIBLE
            )
            MarkerState.Moving -> ViewsVisibilityData(backgroundSmall = ViewVisibilityData.VISIBLE)
            MarkerState.Settled -> ViewsVisibilityData(backgroundSmall = ViewVisibilityData.VISIBLE)
        }
    }

    fun setEtaInMinutes(minutes: Int) {
        // Clamps the badge to one or two digits: 0 or below shows "1", 150 shows "99", and 7 shows
        // "7".
        etaText.text = when {
            minutes <= 0 -> "1"
            minutes > 99 -> "99"
            else -> minutes.toString()
        }
        invalidate()
    }

    override fun setVisible(visible: Boolean) {
        visibility = VisibilityUtils.toVisibility(visible)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach, the cancelled spin reports not started, so reattaching starts it again
        // from rotation 0. A spin that is already running is left as is.
        rotationAnimator?.takeIf { !it.isStarted }?.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before the super call so the endless animation stops updating a view that is
        // off screen.
        rotationAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * All fields default to HIDDEN, so resolveVisibility only has to name the parts it shows.
     */
    data class ViewsVisibilityData(
        val backgroundBig: ViewVisibilityData = ViewVisibilityData.HIDDEN,
        val backgroundSmall: ViewVisibilityData = ViewVisibilityData.HIDDEN,
        val progress: ViewVisibilityData = ViewVisibilityData.HIDDEN,
        val eta: ViewVisibilityData = ViewVisibilityData.HIDDEN,
        val prebooking: ViewVisibilityData = ViewVisibilityData.HIDDEN
    )

    /**
     * isAnimationTo says whether the part should end up visible, and targetAlpha is the alpha it
     * should end at.
     */
    data class ViewVisibilityData(
        val targetAlpha: Float = 0F,
        val isAnimationTo: Boolean = false
    ) {
        companion object {
            val VISIBLE = ViewVisibilityData(1F, true)
            val HIDDEN = ViewVisibilityData(0F, false)
        }
    }

    /**
     * Each Property forwards get and set to one alpha or rotation wrapper of the view. The name
     * strings only label the properties, because the wrappers are called directly.
     */
    companion object {
        val bigBackgroundAlphaProperty = object : Property<PickupFixedMarkerView, Float>(
            Float::class.java,
            "backgroundBigAlpha"
        ) {
            override fun get(o: PickupFixedMarkerView): Float = o.backgroundBigAlpha
            override fun set(o: PickupFixedMarkerView, value: Float) {
                o.backgroundBigAlpha = value
            }
        }

        val smallBackgroundAlphaProperty = object : Property<PickupFixedMarkerView, Float>(
            Float::class.java,
            "backgroundSmallAlpha"
        ) {
            override fun get(o: PickupFixedMarkerView): Float = o.backgroundSmallAlpha
            override fun set(o: PickupFixedMarkerView, value: Float) {
                o.backgroundSmallAlpha = value
            }
        }

        val progressOverlayAlphaProperty = object : Property<PickupFixedMarkerView, Float>(
            Float::class.java,
            "progressOverlayAlpha"
        ) {
            override fun get(o: PickupFixedMarkerView): Float = o.progressOverlayAlpha
            override fun set(o: PickupFixedMarkerView, value: Float) {
                o.progressOverlayAlpha = value
            }
        }

        val etaOverlayAlphaProperty = object : Property<PickupFixedMarkerView, Float>(
            Float::class.java,
            "etaOverlayAlpha"
        ) {
            override fun get(o: PickupFixedMarkerView): Float = o.etaOverlayAlpha
            override fun set(o: PickupFixedMarkerView, value: Float) {
                o.etaOverlayAlpha = value
            }
        }

        val prebookingOverlayAlphaProperty = object :
            Property<PickupFixedMarkerView, Float>(Float::class.java, "prebookingOverlayAlpha") {
            override fun get(o: PickupFixedMarkerView): Float = o.prebookingOverlayAlpha
            override fun set(o: PickupFixedMarkerView, value: Float) {
                o.prebookingOverlayAlpha = value
            }
        }

        /**
         * Works in turns rather than degrees, which is why the spin animates from 0 to 1.
         */
        val indicatorRotationProperty = object : Property<PickupFixedMarkerView, Float>(
            Float::class.java,
            "indicatorRotation"
        ) {
            override fun get(o: PickupFixedMarkerView): Float = o.progressRotation
            override fun set(o: PickupFixedMarkerView, value: Float) {
                o.progressRotation = value
            }
        }
    }
}
