/*
 * Moves a pickup pin's layered subviews (pointer shadow, pointer dot, container offset, several
 * overlays and a pickup time/date block) between PickupStatus values, either at once or through
 * animators. applyState cancels running animators and sets every property to the values of the
 * status's toInterpolator(). setStateAnimated instead runs computeTransition under stateLock to
 * build a PinPickupViewState that queues at most a pending and a current AnimatingState, and
 * createAnimator turns the next of those into an Animator. startPendingAnimation drops a finished
 * step and can start the step still queued, and nextAnimationForPickupPinOnMap hands the next
 * step's animator to outside code. The companion Property objects expose the wrapper properties so
 * ObjectAnimator can drive them.
 */
package com.ixratia.app.ui.widget.pinpickup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.marginStart
import com.ixratia.app.ui.widget.CircleView
import com.ixratia.wheely.R
import unnamed.AnimationParams
import unnamed.AnimatorFactory
import unnamed.FadeVisibilityListener
import unnamed.Logger
import unnamed.PickupStatus
import unnamed.PinPickupAnimationListener
import unnamed.PinPickupAnimationListener2
import unnamed.PinPickupAnimatorListener
import unnamed.PinPickupAnimatorListener2
import unnamed.PinPickupFadeListener
import unnamed.PinPickupUpdateListener
import unnamed.ProgressAnimationListener
import unnamed.dpToPx
import unnamed.dpToPxFloat
import unnamed.DateFormatting
import unnamed.inflateInto
import unnamed.toInterpolator

class PinPickupFixedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * The layout must be inflated here, before the findViewById initializers below, because Kotlin
     * runs init blocks and property initializers in declaration order.
     */
    init {
        inflateInto(R.layout.view_pin_pickup_fixed)
    }

    /**
     * Pixel amount taken from the measured width of the formatted time when the sideways offset of
     * the pickup time texts is computed in createStateAnimatorSet.
     */
    private val pickupTimeOffset = context.dpToPx(38)

    /**
     * Shown for every status except PickupTimeStatus; applyHelper swaps it with pickupTimeView.
     */
    internal val pinPickupView: View = findViewById(R.id.pickup_fixed_pin_pickup)

    private val pointerShadowView: View = findViewById(R.id.pickup_fixed_pin_pointer_shadow)
    private val pointerDotView: CircleView = findViewById(R.id.pickup_fixed_pin_pointer_dot)
    private val container: View = findViewById(R.id.pickup_fixed_pin_container)

    private val overlayNoDataView: CircleView = findViewById(R.id.pickup_fixed_pin_overlay_no_data)
    private val overlayPrebookView: View = findViewById(R.id.pickup_fixed_pin_overlay_prebook)
    private val overlayArrivedView: View = findViewById(R.id.pickup_fixed_pin_overlay_arrived)
    private val overlayEtaView: View = findViewById(R.id.pickup_fixed_pin_overlay_eta)
    internal val etaValueText: TextView = findViewById(R.id.pickup_fixed_pin_overlay_eta_value)
    /**
     * Second text view handed to AnimatorFactory.createTextAnimator together with etaValueText
     * when only the ETA minutes change.
     */
    private val etaCrossFadeValueText: TextView = findViewById(R.id.pickup_fixed_pin_overlay_eta_cross_fade_value)

    internal val pickupTimeView: View = findViewById(R.id.pickup_fixed_pin_overlay_pickup_time)
    internal val pickupTimeTimeText: TextView = findViewById(R.id.pickup_fixed_pin_overlay_pickup_time_time)
    /**
     * Paint of the time text, so that measureText gives the width the formatted time actually
     * takes when it is drawn.
     */
    val overlayPickupTimePaint: Paint = pickupTimeTimeText.paint

    private val pickupTimeTimeCrossFadeText: TextView = findViewById(R.id.pickup_fixed_pin_overlay_pickup_time_time_cross_fade)
    internal val pickupTimeDateText: TextView = findViewById(R.id.pickup_fixed_pin_overlay_pickup_time_date)
    private val pickupTimeDateCrossFadeText: TextView = findViewById(R.id.pickup_fixed_pin_overlay_pickup_time_date_cross_fade)

    // Fraction of the running state animation, used to scale durations when a transition is interrupted
    private var animationFraction: Float = 0.0f

    /**
     * Guards reads and writes of state; animators are created and started outside this lock.
     */
    private val stateLock = Object()

    /**
     * Starts with no queued steps, so it is stable and its displayState is NoDataStatus.
     */
    private var state = PinPickupViewState(PickupStatus.NoDataStatus)

    /**
     * Animator built from the state queue; cancelAnimations cancels it and clears it.
     */
    private var currentAnimator: Animator? = null
    /**
     * Holds the fade sequence started by applyHelper for ProgressStatus, so that cancelAnimations
     * can stop it too.
     */
    internal var currentAnimatorSet: AnimatorSet? = null

    /**
     * Reports the status being moved toward, which may still be animating.
     */
    val currentState: PickupStatus
        get() = state.targetState

    // region animated props
    var pinPickupAlpha: Float
        get() = pinPickupView.alpha
        set(value) {
            // Each wrapper setter writes straight to its view; the matching companion Property
            // lets ObjectAnimator animate it.
            pinPickupView.alpha = value
        }

    var pointerShadowAlpha: Float
        get() = pointerShadowView.alpha
        set(value) {
            pointerShadowView.alpha = value
        }

    var pointerDotAlpha: Float
        get() = pointerDotView.alpha
        set(value) {
            pointerDotView.alpha = value
        }

    var pointerDotRadius: Int
        get() = pointerDotView.radius
        set(value) {
            // Radius is in pixels; applyHelper and createStateAnimatorSet pass values through
            // dpToPx first.
            pointerDotView.radius = value
        }

    var containerTranslationY: Float
        get() = container.translationY
        set(value) {
            container.translationY = value
        }

    // Animated through currentAnimationFractionProperty
    var currentAnimationFraction: Float
        get() = animationFraction
        set(value) {
            // Driven from its current value to 1 by createStateAnimatorSet; computeTransition
            // reads it to scale the durations of reversed steps.
            animationFraction = value
        }

    var overlayNoDataAlpha: Float
        get() = overlayNoDataView.alpha
        set(value) {
            overlayNoDataView.alpha = value
        }

    var overlayNoDataRadius: Int
        get() = overlayNoDataView.radius
        set(value) {
            overlayNoDataView.radius = value
        }

    var overlayPrebookAlpha: Float
        get() = overlayPrebookView.alpha
        set(value) {
            overlayPrebookView.alpha = value
        }

    var overlayArrivedAlpha: Float
        get() = overlayArrivedView.alpha
        set(value) {
            overlayArrivedView.alpha = value
        }

    var overlayEtaAlpha: Float
        get() = overlayEtaView.alpha
        set(value) {
            overlayEtaView.alpha = value
        }

    /**
     * The getter reports only the time text's alpha, but the setter writes both time and date, so
     * the two always fade together through this property.
     */
    var overlayPickupTimeTextsAlpha: Float
        get() = pickupTimeTimeText.alpha
        set(value) {
            pickupTimeTimeText.alpha = value
            pickupTimeDateText.alpha = value
        }
    // endregion animated props


    fun applyState(newState: PickupStatus, isEndState: Boolean, force: Boolean)
    {
        // Compared with ==, so whether two statuses with different payloads count as the same
        // depends on PickupStatus's equals.
        if (!force && this.state.targetState == newState) {
            return
        }

        // Running animators are cancelled before the state is replaced, so they stop writing the
        // properties that applyHelper sets next.
        cancelAnimations()

        synchronized(stateLock) {
            // A fresh state has no queued steps, so any pending or current step from
            // setStateAnimated is dropped.
            state = PinPickupViewState(newState)
        }

        applyHelper(newState, isEndState)
    }

    /**
     * Cancelling an Android Animator notifies its listeners with onAnimationCancel and
     * onAnimationEnd, so their code can run during this call.
     */
    private fun cancelAnimations() {
        currentAnimator?.cancel()
        currentAnimator = null

        currentAnimatorSet?.cancel()
        currentAnimatorSet = null
    }

    /**
     * Sets every animated property directly to the interpolator values of newState, with no
     * animation, then sets visibility from those values.
     */
    private fun applyHelper(newState: PickupStatus, isEndState: Boolean) {
        val newInterpolator = newState.toInterpolator()

        // pointer shadow view
        animationFraction = 0f
        pointerShadowAlpha = newInterpolator.pointerShadowAlpha
        // Visibility follows alpha: exactly 0 gives GONE, so the view also leaves layout, while
        // any value above 0, such as 0.01, gives VISIBLE.
        pointerShadowView.visibility =
                if (newInterpolator.pointerShadowAlpha > 0.0f) View.VISIBLE else View.GONE

        // pointer dot view
        pointerDotAlpha = newInterpolator.pointerDotAlpha
        // The interpolator holds the radius in dp; the CircleView takes pixels.
        pointerDotRadius = pointerDotView.context.dpToPx(newInterpolator.pointerDotRadius)
        pointerDotView.visibility =
                if (newInterpolator.pointerDotAlpha > 0.0f) View.VISIBLE else View.GONE

        // container
        container.translationY = context.dpToPxFloat(newInterpolator.containerTranslationY)

        // overlay no data
        overlayNoDataAlpha = newInterpolator.overlayNoDataAlpha
        overlayNoDataRadius = overlayNoDataView.context.dpToPx(newInterpolator.overlayNoDataRadius)
        overlayNoDataView.visibility =
                if (newInterpolator.overlayNoDataAlpha > 0.0f) View.VISIBLE else View.GONE

        // overlay prebook
        overlayPrebookAlpha = newInterpolator.overlayPrebookAlpha
        overlayPrebookView.visibility =
                if (newInterpolator.overlayPrebookAlpha > 0.0f) View.VISIBLE else View.GONE

        // overlay arrived
        overlayArrivedAlpha = newInterpolator.overlayArrivedAlpha
        overlayArrivedView.visibility =
                if (newInterpolator.overlayArrivedAlpha > 0.0f) View.VISIBLE else View.GONE

        // overlay ETA view
        overlayEtaAlpha = newInterpolator.overlayEtaAlpha
        overlayEtaView.visibility =
                if (newInterpolator.overlayEtaAlpha > 0.0f) View.VISIBLE else View.GONE

        // PickupTimeStatus shows the time/date block in place of the pin. For any other status the
        // texts are cleared, and addStateListener later checks that text for emptiness.
        if (newState is PickupStatus.PickupTimeStatus) {
            pickupTimeView.visibility = View.VISIBLE
            pinPickupView.visibility = View.GONE
            pickupTimeTimeText.text = DateFormatting.formatTime(context, newState.dateTime)
            pickupTimeDateText.text = DateFormatting.formatMediumDate(context, newState.dateTime)
            overlayPickupTimeTextsAlpha = 1f
        } else {
            pickupTimeTimeText.text = ""
            pickupTimeDateText.text = ""
            overlayPickupTimeTextsAlpha = 0f
            pickupTimeView.visibility = View.GONE
            pinPickupView.visibility = View.VISIBLE
        }

        // Only ProgressStatus with isEndState starts the two-phase fade; it is kept in
        // currentAnimatorSet, not currentAnimator.
        if (newState is PickupStatus.ProgressStatus) {
            if (isEndState) {
                val animator = createFadeSequence(isEndState = true)
                currentAnimatorSet = animator
                animator.start()
            }
        } else if (newState is PickupStatus.EtaStatus) {
            // Here the ETA text is set without a cross-fade; animated ETA changes go through
            // createAnimator.
            etaValueText.text = newState.etaMinutes.toString()
        }
    }


    /**
     * Get animation just we need to apply on pickup pin
     */
    val nextAnimationForPickupPinOnMap: AnimationForPickupPinOnMap?
        get() {
            // Gives the queued step, pending before current, and null when the state is stable.
            val animation = synchronized(stateLock) {
                state.animation.takeIf { !state.stable }
            }
            // createAnimator can return null, for example when a PickupTimeStatus step leaves both
            // texts unchanged.
            val animator = animation?.let {
                createAnimator(it, isEndState = false)
            }
            // currentAnimator is replaced only by a non-null animator, so a call that builds
            // nothing keeps the earlier reference.
            if (animator != null) {
                currentAnimator = animator
            }
            // The animator is not started here; the caller gets it unstarted, and
            // continueRunningAnimation is false on this path.
            return animator?.let {
                AnimationForPickupPinOnMap(
                        animator = it,
                        continueRunningAnimation = false
                )
            }
        }

    /**
     * Transform data with animation if possible
     */
    private fun createAnimator(animation: AnimatingState, isEndState: Boolean): Animator? {
        // With isEndState false, listeners are built without the end-state behaviour;
        // startPendingAnimation passes true.
        val from = animation.from
        val to = animation.to

        return if (from::class.java != to::class.java) {
            val animatorSet = createStateAnimatorSet(animation, context, isEndState)
            addStateListener(to, animatorSet, isEndState)

            animatorSet
        } else {
            when (to) {
                // eta changed
                is PickupStatus.EtaStatus -> {
                    val newEtaText = to.etaMinutes.toString()
                    // The end listener is passed to the text animator, so this branch adds no
                    // addStateListener listener.
                    val listener = PinAnimationEndListener(this, isEndState)
                    AnimatorFactory.createTextAnimator(
                            etaValueText,
                            etaCrossFadeValueText,
                            newEtaText,
                            animation.durationMs,
                            listener
                    )
                }

                // pickup time status
                is PickupStatus.PickupTimeStatus -> {
                    val newTimeText = DateFormatting.formatTime(context, to.dateTime)
                    val newDateText = DateFormatting.formatMediumDate(context, to.dateTime)

                    // time animation, date animation
                    val timeAnimator = newTimeText.takeUnless { it == pickupTimeTimeText.text }?.let {
                        AnimatorFactory.createTextAnimator(
                                pickupTimeTimeText,
                                pickupTimeTimeCrossFadeText,
                                it,
                                animation.durationMs
                        )
                    }
                    val dateAnimator = newDateText.takeUnless { it == pickupTimeDateText.text }?.let {
                        AnimatorFactory.createTextAnimator(
                                pickupTimeDateText,
                                pickupTimeDateCrossFadeText,
                                it,
                                animation.durationMs
                        )
                    }

                    when {
                        // all animations
                        timeAnimator != null && dateAnimator != null -> {
                            // Both texts changed: one set plays both, with one end listener on the
                            // set, not on each child.
                            AnimatorSet().apply {
                                playTogether(timeAnimator, dateAnimator)
                                interpolator = AnimationParams.ACCELERATE_DECELERATE_INTERPOLATOR
                                addListener(PinAnimationEndListener(this@PinPickupFixedView, isEndState))
                            }
                        }

                        // the same date is set
                        timeAnimator != null -> {
                            timeAnimator.interpolator = AnimationParams.ACCELERATE_DECELERATE_INTERPOLATOR
                            timeAnimator.addListener(PinAnimationEndListener(this@PinPickupFixedView, isEndState))
                            timeAnimator
                        }

                        // the same time is set
                        dateAnimator != null -> {
                            dateAnimator.interpolator = AnimationParams.ACCELERATE_DECELERATE_INTERPOLATOR
                            dateAnimator.addListener(PinAnimationEndListener(this@PinPickupFixedView, isEndState))

                            dateAnimator
                        }

                        else -> {
                            // Neither text changed, so there is nothing to animate; the step is
                            // closed at once through startPendingAnimation, which may start the
                            // next queued step when isEndState is set.
                            startPendingAnimation(fromStart = false, isEndState = isEndState)
                            null
                        }
                    }
                }

                // drag and drop animates the whole state again
                is PickupStatus.DragAndDropStatus -> {
                    // Drag and drop re-runs the whole state animation even when both ends are
                    // DragAndDropStatus.
                    val animatorSet = createStateAnimatorSet(animation, context, isEndState)
                    addStateListener(to, animatorSet, isEndState)

                    animatorSet
                }

                else -> {
                    // Other same-class pairs get no animator; the step stays in the state as it
                    // is.
                    Logger.log("Same type from and to, but no animation for it - animatingState:$animation")
                    null
                }
            }
        }
    }

    /**
     * The extra listener is chosen by the destination status, and the Boolean reaches only
     * ProgressAnimationListener. For other statuses a listener is added only while the time text
     * is non-empty, which is when the view is leaving pickup time.
     */
    private fun addStateListener(to: PickupStatus, animatorSet: AnimatorSet, animator: Boolean) {
        when (to) {
            is PickupStatus.ProgressStatus -> {
                animatorSet.addListener(ProgressAnimationListener(this, animator))
            }
            is PickupStatus.EtaStatus -> {
                animatorSet.addListener(PinPickupAnimatorListener(this, to))
            }
            is PickupStatus.PickupTimeStatus -> {
                animatorSet.addListener(PinPickupAnimationListener(this, to))
            }
            else -> if (pickupTimeTimeText.text.isNotEmpty()) {
                animatorSet.addListener(PinPickupAnimatorListener2(this))
            }
        }
    }

    /**
     * Drops the finished transition from the state and, if [isEndState] is set,
     * starts the animation that is still queued
     *
     * @param fromStart skips the call entirely when set
     */
    fun startPendingAnimation(fromStart: Boolean, isEndState: Boolean) {
        // With fromStart set, the state is left untouched as well.
        if (fromStart) {
            return
        }

        val animation = synchronized(stateLock) {
            val state = this.state
            // Removes the step that state.animation would give next: pending first, otherwise
            // current. For example, pending A→Neutral with current Neutral→B becomes current
            // Neutral→B alone, and with isEndState that step is built and started.
            this.state = when {
                state.pending != null -> state.copy(pending = null)
                state.current != null -> state.copy(current = null)
                else -> state
            }
            // With isEndState false the queue is only trimmed and nothing new starts.
            return@synchronized if (isEndState) {
                this.state.animation.takeUnless { this.state.stable }
            } else {
                null
            }
        }

        // Built outside the lock, because createAnimator can call startPendingAnimation again when
        // a pickup time step has nothing to change.
        animation
            ?.let { createAnimator(it, isEndState = true) }
            ?.let {
                currentAnimator = it
                it.start()
            }
    }

    // region fade
    internal fun createFadeSequence(isEndState: Boolean): AnimatorSet {
        // Two phases of 400 ms each, played in sequence for 800 ms in total: the no-data overlay
        // goes to alpha 0.5 and the smaller radius, then to alpha 1 and the larger radius.
        val halfCircleSize = context.dpToPx(3)
        val fullSizeSize = context.dpToPx(4)
        val duration: Long = 400
        val interpolator = AnimationParams.ACCELERATE_DECELERATE_INTERPOLATOR

        // first animation to 0.5 alpha and the half size radius
        val halfHideAnimator = ObjectAnimator.ofFloat(
                this,
                overlayNoDataAlphaProperty,
                0.5f
        )
        val halfSizeAnimator = ObjectAnimator.ofInt(
                this,
                overlayNoDataRadiusProperty,
                halfCircleSize
        )
        val fromZeroAnimator = AnimatorSet()
        fromZeroAnimator.playTogether(halfHideAnimator, halfSizeAnimator)
        fromZeroAnimator.duration = duration
        fromZeroAnimator.interpolator = interpolator

        // second animation from 0.5 alpha to 1.0
        val fillAlphaAnimator = ObjectAnimator.ofFloat(
                this,
                overlayNoDataAlphaProperty,
                1.0f
        )
        val fillSizeAnimator = ObjectAnimator.ofInt(
                this,
                overlayNoDataRadiusProperty,
                fullSizeSize
        )
        val fillAlphaSizeSet = AnimatorSet()
        fillAlphaSizeSet.playTogether(fillAlphaAnimator, fillSizeAnimator)
        fillAlphaSizeSet.duration = duration
        fillAlphaSizeSet.interpolator = interpolator

        return AnimatorSet().apply {
            // The second phase begins only after the first one ends.
            playSequentially(fromZeroAnimator, fillAlphaSizeSet)
            currentPlayTime // read once before the listener is added
            addListener(PinPickupFadeListener(this@PinPickupFixedView, isEndState))
        }
    }
    // endregion fade

    // region animator creator
    private fun createStateAnimatorSet(animation: AnimatingState, context: Context, isEndState: Boolean): AnimatorSet {
        // All end values come from the destination's interpolator. The start values are whatever
        // the properties hold when the set starts, which lets an interrupted state continue from
        // where it stopped.
        return AnimatorSet().apply {
            val toInterpolator = animation.to.toInterpolator()

            val animators = mutableListOf<Animator>()

            // animation fraction
            animators.add(ObjectAnimator.ofFloat(this@PinPickupFixedView, currentAnimationFractionProperty, 1f).apply {
                addListener(FractionResetListener(this@PinPickupFixedView))
            })

            // pointerShadowView
            animators.add(ObjectAnimator.ofFloat(
                    this@PinPickupFixedView,
                    pointerShadowAlphaProperty,
                    toInterpolator.pointerShadowAlpha
            ).apply {
                // Fade listeners go only on the alpha animators of views whose visibility
                // applyHelper also toggles; the radius and translation animators get none.
                addFadeListener(toInterpolator.pointerShadowAlpha, pointerShadowView)
            })

            // pointerDotView
            animators.add(ObjectAnimator.ofFloat(
                    this@PinPickupFixedView,
                    pointerDotAlphaProperty,
                    toInterpolator.pointerDotAlpha
            ).apply {
                addFadeListener(toInterpolator.pointerDotAlpha, pointerDotView)
            })
            animators.add(ObjectAnimator.ofInt(
                    this@PinPickupFixedView,
                    pointerDotRadiusProperty,
                    context.dpToPx(toInterpolator.pointerDotRadius)
            ))

            // container
            animators.add(ObjectAnimator.ofFloat(
                    this@PinPickupFixedView,
                    containerTranslationYProperty,
                    context.dpToPxFloat(toInterpolator.containerTranslationY)
            ))

            // overlayNoDataView
            animators.add(ObjectAnimator.ofFloat(
                    this@PinPickupFixedView,
                    overlayNoDataAlphaProperty,
                    toInterpolator.overlayNoDataAlpha
            ).apply {
                addFadeListener(toInterpolator.overlayNoDataAlpha, overlayNoDataView)
            })
            animators.add(ObjectAnimator.ofInt(
                    this@PinPickupFixedView,
                    overlayNoDataRadiusProperty,
                    context.dpToPx(toInterpolator.overlayNoDataRadius)
            ))

            // overlayPrebookView
            animators.add(ObjectAnimator.ofFloat(
                    this@PinPickupFixedView,
                    overlayPrebookAlphaProperty,
                    toInterpolator.overlayPrebookAlpha
            ).apply {
                addFadeListener(toInterpolator.overlayPrebookAlpha, overlayPrebookView)
            })

            // overlayArrivedView
            animators.add(ObjectAnimator.ofFloat(
                    this@PinPickupFixedView,
                    overlayArrivedAlphaProperty,
                    toInterpolator.overlayArrivedAlpha
            ).apply {
                addFadeListener(toInterpolator.overlayArrivedAlpha, overlayArrivedView)
            })

            // overlayEtaView
            animators.add(ObjectAnimator.ofFloat(
                    this@PinPickupFixedView,
                    overlayEtaAlphaProperty,
                    toInterpolator.overlayEtaAlpha
            ).apply {
                addFadeListener(toInterpolator.overlayEtaAlpha, overlayEtaView)
            })

            // pickupTimeView
            val from = animation.from
            // Only one of the two pickup time branches runs; a pickup-time-to-pickup-time step
            // leaves the margin and alpha animators out of the set.
            if (from is PickupStatus.PickupTimeStatus) { // leaving pickup time -> shift the text and hide it
                val widthOfState = overlayPickupTimePaint.measureText(
                        DateFormatting.formatTime(this@PinPickupFixedView.context, from.dateTime)
                ).toInt()
                // Example: if pickupTimeOffset is 76 px and the old time measures 120 px,
                // finalOffset is -(120 - 76) / 2 = -22 px; integer division drops any half pixel.
                val finalOffset = -(widthOfState - pickupTimeOffset) / 2

                // Starts from the current marginStart, so a shift cut off midway goes on from
                // where it stopped; each value goes to PinPickupUpdateListener.
                val valueAnimator = ValueAnimator.ofInt(pickupTimeTimeText.marginStart, finalOffset)
                valueAnimator.addUpdateListener(
                        PinPickupUpdateListener(i = 0, pickupPinFixedView = this@PinPickupFixedView)
                )
                valueAnimator.addListener(PinPickupAnimationListener2(this@PinPickupFixedView, showing = false))

                animators.add(valueAnimator)
                animators.add(
                        ObjectAnimator.ofFloat(
                                this@PinPickupFixedView,
                                overlayPickupTimeTextsAlphaProperty,
                                0.0f
                        )
                )
            } else if (animation.to is PickupStatus.PickupTimeStatus) { // entering pickup time -> shift the text back and show it
                // A non-zero margin means an earlier leaving shift was interrupted or has
                // finished, so that offset is used; otherwise the offset is computed from the new
                // time in the same way as when leaving.
                val startOffset = when {
                    pickupTimeTimeText.marginStart != 0 -> pickupTimeTimeText.marginStart
                    else -> {
                        val width =
                                overlayPickupTimePaint.measureText(
                                        DateFormatting.formatTime(this@PinPickupFixedView.context, animation.to.dateTime)
                                ).toInt()
                        -(width - pickupTimeOffset) / 2
                    }
                }

                // Shifts back to margin 0 while the texts fade in.
                val valueAnimator = ValueAnimator.ofInt(startOffset, 0)
                valueAnimator.addUpdateListener(
                        PinPickupUpdateListener(i = 0, pickupPinFixedView = this@PinPickupFixedView)
                )
                valueAnimator.addListener(PinPickupAnimationListener2(this@PinPickupFixedView, showing = true))

                animators.add(valueAnimator)
                animators.add(
                        ObjectAnimator.ofFloat(
                                this@PinPickupFixedView,
                                overlayPickupTimeTextsAlphaProperty,
                                1.0f
                        )
                )
            }

            playTogether(animators)
            // AnimatorSet.setDuration applies this duration to every child, so all properties
            // share the step's length, 300 ms by default.
            duration = animation.durationMs
            interpolator = AnimationParams.ACCELERATE_DECELERATE_INTERPOLATOR
            // Added to every state set, after any listener from addStateListener, which callers
            // add once this method returns.
            addListener(PinAnimationEndListener(this@PinPickupFixedView, isEndState))
        }
    }
    // endregion create animator

    // region state
    fun setStateAnimated(newState: PickupStatus) {
        // Read outside stateLock; an equal target ends the call without touching the queue.
        if (this.state.targetState == newState) {
            return
        }

        val currentState = this.state
        // The new state is stored before any animator is cancelled or created.
        val transactionFor = synchronized(stateLock) {
            computeTransition(newState, currentState).also {
                this.state = it.first
            }
        }

        // currentAnimator is in an proceed state, so we return without break with Animator
        if (transactionFor.second && currentAnimator?.isRunning == true) {
            return
        }

        // apply transactionFor
        cancelAnimations()
        transactionFor.first.animation?.let { animation ->
            createAnimator(
                    animation = animation,
                    isEndState = true
            )?.also { animator ->
                currentAnimator = animator
                animator.start()
            }
        }
    }

    /**
     * @return mutated state, true if target state maybe rejected by animation
     */
    private fun computeTransition(
            newState: PickupStatus,
            currentState: PinPickupViewState
    ): Pair<PinPickupViewState, Boolean> {
        // The order of the branches matters: drag and drop first, then same-class updates, then
        // the cases that go through NeutralStatus.
        return when {
            // Drag and drop drops any queue and animates straight from what is displayed now.
            newState == PickupStatus.DragAndDropStatus ->
                PinPickupViewState(
                        targetState = newState,
                        current = AnimatingState(currentState.displayState, newState)
                ) to false

            // same type's transition, ignore running transition and target to newState
            this.state.targetState::class.java == newState::class.java -> {
                // Idle and same class: a single direct step from the old target to the new one.
                if (currentState.stable) {
                    PinPickupViewState(
                            targetState = newState,
                            current = AnimatingState(
                                    from = currentState.targetState,
                                    to = newState
                            )
                    ) to false
                } else {
                    val currentAnimation = currentState.current
                    val pendingAnimation = currentState.pending
                    when {
                        // current state is set
                        pendingAnimation == null && currentAnimation != null -> {
                            // smooth transition from abort
                            PinPickupViewState(
                                    targetState = newState,
                                    current = AnimatingState(
                                            from = currentAnimation.to,
                                            to = newState
                                    ),
                                    pending = currentAnimation
                            ) to true
                        }

                        // pending transition which should map to current
                        pendingAnimation != null && currentAnimation != null -> {
                            // The pending step stays first; the old current is dropped, and the
                            // new current starts where pending ends.
                            PinPickupViewState(
                                    targetState = newState,
                                    current = AnimatingState(
                                            from = pendingAnimation.to,
                                            to = newState
                                    ),
                                    pending = pendingAnimation
                            ) to true
                        }

                        else -> {
                            // A non-stable state always has a current step here; this branch
                            // covers only a current-less state and restarts from the displayed
                            // status.
                            Logger.log("Same type current:${currentState} new:$newState")
                            PinPickupViewState(
                                    targetState = newState,
                                    current = AnimatingState(
                                            from = currentState.displayState,
                                            to = newState
                                    )
                            ) to false
                        }
                    }
                }
            }

            // Idle and a different class: two steps through NeutralStatus. For example, a stable
            // EtaStatus going to ProgressStatus queues pending Eta→Neutral, then current
            // Neutral→Progress.
            currentState.stable -> {
                PinPickupViewState(
                        targetState = newState,
                        current = AnimatingState(
                                from = PickupStatus.NeutralStatus,
                                to = newState
                        ),
                        pending = AnimatingState(
                                from = currentState.targetState,
                                to = PickupStatus.NeutralStatus
                        )
                ) to false
            }

            // current animation is reverted to neutral first
            currentState.let {
                it.pending == null && it.current != null
            } -> {
                val currentAnimation = currentState.current!!

                cancelAnimations()
                // Example: a 300 ms step stopped at fraction 0.4 gets a 120 ms way back to
                // Neutral, and the fraction becomes 0.6 for the next reversal.
                val fraction = animationFraction
                animationFraction = 1.0f - fraction

                val animatingState = AnimatingState(
                        from = currentAnimation.to,
                        to = PickupStatus.NeutralStatus,
                        durationMs = currentAnimation.durationMs.times(fraction).toLong()
                )

                PinPickupViewState(
                        targetState = newState,
                        current = AnimatingState(
                                from = PickupStatus.NeutralStatus,
                                to = newState,
                                durationMs = 300
                        ),
                        pending = animatingState
                ) to false
            }

            // pending undo
            currentState.let {
                // The new status equals the one the pending step was leaving, so the way out is
                // undone: the queue becomes a single step from Neutral back to it, scaled by the
                // fraction.
                it.pending != null && it.pending.from == newState && it.current != null
            } -> {
                val pendingAnimation = currentState.pending!!

                cancelAnimations()
                val fraction = animationFraction
                animationFraction = 1.0f - fraction

                PinPickupViewState(
                        targetState = newState,
                        current = AnimatingState(
                                from = PickupStatus.NeutralStatus,
                                to = newState,
                                durationMs = pendingAnimation.durationMs.times(fraction).toLong()
                        )
                ) to false
            }

            // pending animation can be set as new animation
            currentState.let {
                // Same class as the status being left but not equal to it: first return to that
                // status for the scaled time, then animate directly to the new one.
                it.pending != null && it.pending.from::class.java == newState::class.java && it.current != null
            } -> {
                val pendingAnimation = currentState.pending!!

                cancelAnimations()
                val fraction = animationFraction
                animationFraction = 1.0f - fraction

                PinPickupViewState(
                        targetState = newState,
                        current = AnimatingState(
                                from = pendingAnimation.from,
                                to = newState
                        ),
                        pending = AnimatingState(
                                from = PickupStatus.NeutralStatus,
                                to = pendingAnimation.from,
                                durationMs = pendingAnimation.durationMs.times(fraction).toLong()
                        )
                ) to false
            }

            // both queued, keep pending and go from neutral to newState after it
            currentState.let {
                // Both steps queued and none of the cases above applies: the pending step is kept,
                // and the new status replaces the current step's destination.
                it.pending != null && it.current != null
            } -> {
                PinPickupViewState(
                        targetState = newState,
                        current = AnimatingState(
                                from = PickupStatus.NeutralStatus,
                                to = newState
                        ),
                        pending = currentState.pending!!
                ) to true
            }

            else -> {
                // Reached when a non-stable state has no current step; it restarts from the
                // displayed status.
                Logger.log("Diff type current:$currentState new:$newState")
                PinPickupViewState(
                        targetState = newState,
                        current = AnimatingState(
                                from = currentState.displayState,
                                to = newState
                        )
                ) to false
            }
        }
    }

    /**
     * pending always plays before current, and targetState is where the queue ends; stable means
     * nothing is queued.
     */
    private data class PinPickupViewState(
            val targetState: PickupStatus,
            val current: AnimatingState? = null,
            val pending: AnimatingState? = null

    ) {
        val stable = pending == null && current == null
        /**
         * Example: pending Eta→Neutral with current Neutral→Progress gives Eta, the status on
         * screen before either step plays.
         */
        val displayState = pending?.from ?: current?.from ?: targetState
        val animation = pending ?: current

        override fun toString(): String {
            // Steps are printed as "from -ms-> to, " in playing order, followed by the target.
            val pendingText = pending?.let { "${it.from} -${it.durationMs}-> ${it.to}, " } ?: ""
            val currentText = current?.let { "${it.from} -${it.durationMs}-> ${it.to}, " } ?: ""
            return pendingText + currentText + targetState
        }
    }


    /**
     * from and to are the ends of one step; durationMs defaults to 300 unless computeTransition
     * scales it.
     */
    data class AnimatingState(
            val from: PickupStatus,
            val to: PickupStatus,
            val durationMs: Long = 300
    )

    /**
     * continueRunningAnimation is false wherever this class creates one.
     */
    data class AnimationForPickupPinOnMap(
            val animator: Animator?,
            val continueRunningAnimation: Boolean
    )

    // endregion state

    // region properties

    companion object {
        /**
         * Each Property reads and writes through the matching wrapper on the view, so the name
         * string is only a label; ObjectAnimator calls get for the start value when given a single
         * end value.
         */
        val currentAnimationFractionProperty: Property<PinPickupFixedView, Float> =
                object : Property<PinPickupFixedView, Float>(Float::class.java, "currentAnimationFraction") {
                    override fun get(target: PinPickupFixedView): Float {
                        return target.currentAnimationFraction
                    }

                    override fun set(target: PinPickupFixedView, value: Float) {
                        target.currentAnimationFraction = value
                    }
                }

        // pin pickup
        val pinPickupAlphaProperty: Property<PinPickupFixedView, Float> =
                object : Property<PinPickupFixedView, Float>(Float::class.java, "pinPickupAlpha") {
                    override fun get(target: PinPickupFixedView): Float {
                        return target.pinPickupAlpha
                    }

                    override fun set(target: PinPickupFixedView, value: Float) {
                        target.pinPickupAlpha = value
                    }
                }

        val pointerShadowAlphaProperty: Property<PinPickupFixedView, Float> =
                object : Property<PinPickupFixedView, Float>(Float::class.java, "pointerShadowAlpha") {
                    override fun get(target: PinPickupFixedView): Float {
                        return target.pointerShadowAlpha
                    }

                    override fun set(target: PinPickupFixedView, alpha: Float) {
                        target.pointerShadowAlpha = alpha
                    }
                }

        val pointerDotAlphaProperty: Property<PinPickupFixedView, Float> =
                object : Property<PinPickupFixedView, Float>(Float::class.java, "pointerDotAlpha") {
                    override fun get(target: PinPickupFixedView): Float {
                        return target.pointerDotAlpha
                    }

                    override fun set(target: PinPickupFixedView, alpha: Float) {
                        target.pointerDotAlpha = alpha
                    }
                }

        val pointerDotRadiusProperty: Property<PinPickupFixedView, Int> =
                object : Property<PinPickupFixedView, Int>(Int::class.java, "pointerDotRadius") {
                    override fun get(target: PinPickupFixedView): Int {
                        return target.pointerDotRadius
                    }

                    override fun set(target: PinPickupFixedView, radius: Int) {
                        target.pointerDotRadius = radius
                    }
                }

        val containerTranslationYProperty: Property<PinPickupFixedView, Float> =
                object : Property<PinPickupFixedView, Float>(Float::class.java, "containerTranslationY") {
                    override fun get(target: PinPickupFixedView): Float {
                        return target.containerTranslationY
                    }

                    override fun set(target: PinPickupFixedView, value: Float) {
                        target.containerTranslationY = value
                    }
                }

        val overlayNoDataAlphaProperty: Property<PinPickupFixedView, Float> =
                object : Property<PinPickupFixedView, Float>(Float::class.java, "overlayNoDataAlpha") {
                    override fun get(target: PinPickupFixedView): Float {
                        return target.overlayNoDataAlpha
                    }

                    override fun set(target: PinPickupFixedView, alpha: Float) {
                        target.overlayNoDataAlpha = alpha
                    }
                }

        val overlayNoDataRadiusProperty: Property<PinPickupFixedView, Int> =
                object : Property<PinPickupFixedView, Int>(Int::class.java, "overlayNoDataRadius") {
                    override fun get(target: PinPickupFixedView): Int {
                        return target.overlayNoDataRadius
                    }

                    override fun set(target: PinPickupFixedView, radius: Int) {
                        target.overlayNoDataRadius = radius
                    }
                }

        val overlayPrebookAlphaProperty: Property<PinPickupFixedView, Float> =
                object : Property<PinPickupFixedView, Float>(Float::class.java, "overlayPrebookAlpha") {
                    override fun get(target: PinPickupFixedView): Float {
                        return target.overlayPrebookAlpha
                    }

                    override fun set(target: PinPickupFixedView, alpha: Float) {
                        target.overlayPrebookAlpha = alpha
                    }
                }

        val overlayArrivedAlphaProperty: Property<PinPickupFixedView, Float> =
                object : Property<PinPickupFixedView, Float>(Float::class.java, "overlayArrivedAlpha") {
                    override fun get(target: PinPickupFixedView): Float {
                        return target.overlayArrivedAlpha
                    }

                    override fun set(target: PinPickupFixedView, alpha: Float) {
                        target.overlayArrivedAlpha = alpha
                    }
                }

        val overlayEtaAlphaProperty: Property<PinPickupFixedView, Float> =
                object : Property<PinPickupFixedView, Float>(Float::class.java, "overlayEtaAlpha") {
                    override fun get(target: PinPickupFixedView): Float {
                        return target.overlayEtaAlpha
                    }

                    override fun set(target: PinPickupFixedView, alpha: Float) {
                        target.overlayEtaAlpha = alpha
                    }
                }

        val overlayPickupTimeTextsAlphaProperty: Property<PinPickupFixedView, Float> =
                object : Property<PinPickupFixedView, Float>(Float::class.java, "overlayPickupTimeTextsAlpha") {
                    override fun get(target: PinPickupFixedView): Float {
                        return target.overlayPickupTimeTextsAlpha
                    }

                    override fun set(target: PinPickupFixedView, alpha: Float) {
                        target.overlayPickupTimeTextsAlpha = alpha
                    }
                }

        /**
         * Pairs the alpha animator with the view whose visibility FadeVisibilityListener handles
         * and with the alpha it is animating to.
         */
        private fun ObjectAnimator.addFadeListener(
                toAlpha: Float,
                targetView: View
        ) {
            addListener(FadeVisibilityListener(targetView, toAlpha))
        }
    }

    // endregion properties
}
