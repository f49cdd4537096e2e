/*
 * Drives a pickup pin on the map by rendering a PinPickupFixedView into marker icons for a
 * PinPickupTracker. showState passes on to updateState, which either applies a state at once, with
 * icons cached per state, or starts a transition animator. playAnimation steps that animator on
 * timer flows in the coroutine scope, then chains the next animation or falls into the looping
 * progress frames.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Build
import com.ixratia.app.ui.widget.pinpickup.PinPickupFixedView
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min

class PinPickupPresenter(private val coroutineScope: CoroutineScope, private val host: ReceiverHolder) :
    PinPickupView {

    private val pinView = PinPickupFixedView(host.view.context, null)
    private var visible = true
    /**
     * Set from outside; while it is false, no icon reaches the tracker and animated updates are
     * dropped.
     */
    var attached = false
    private val tracker = PinPickupTracker()

    private val maxCacheSize = 8

    /**
     * Holds rendered icons only for the states listed in updateState, and is emptied once it has
     * grown past maxCacheSize.
     */
    private val stateCache = ConcurrentHashMap<PickupStatus, MapMarkerIcon>(maxCacheSize)

    // Delay between animation frames and the play time advanced per frame, in milliseconds
    private val frameDelayMs = 40L

    /**
     * Last state requested through showState, used to drop repeats; the view keeps its own
     * pinState separately.
     */
    private var currentState: PickupStatus = PickupStatus.NoDataStatus

    private var progressJob: Job = EmptyJob
    /**
     * Frames for the progress loop; while it is null, ProgressStatus shows only its static icon.
     */
    var markerStates: List<MapMarkerIcon>? = null

    private var animationJob: Job = EmptyJob
    private var animatorSet: AnimatorSet? = null

    var pickupConfig: GeoPoint? = null
    var tag: String? = null

    override fun showState(newState: PickupStatus, animated: Boolean) {
        if (currentState == newState) return
        currentState = newState
        updateState(newState, animated, false)
    }

    override fun getCurrentState(): PickupStatus {
        return currentState
    }

    private fun updateState(state: PickupStatus, animated: Boolean, force: Boolean) {

        if (animated) {
            if (!attached) return // No need to start animation if marker is detached.
            val view = pinView
            // Move the pin to the new state and pick the transition animation, if any.
            val animation = if (view.pinState.state != state) {
                val current = view.pinState
                val skipped: Boolean
                val transition: PinPickupFixedView.Transition?
                synchronized(view.stateLock) {
                    val result = view.reduceState(state, current)
                    val next = result.first
                    skipped = result.third
                    transition = next.transition
                    view.pinState = next
                }
                // A skipped transition gives a PinAnimation with no animator, so nothing below
                // runs and any running animation continues.
                if (skipped) {
                    PinPickupFixedView.PinAnimation(null, true)
                } else {
                    view.cancelRunningAnimation()
                    transition?.let { view.createTransitionAnimator(it, false) }?.let { animator ->
                        view.runningAnimator = animator
                        PinPickupFixedView.PinAnimation(animator, false)
                    }
                }
            } else {
                null
            }
            // Only a real animator cancels the progress loop and the previous set, whose listeners
            // get onAnimationCancel before the new set plays.
            animation?.animator?.also { animator ->
                progressJob.cancel()
                animationJob.cancel()
                animatorSet?.forEachListener { onAnimationCancel(it) }
                playAnimation(animator)
            }
        } else {
            progressJob.cancel()
            animationJob.cancel()
            animatorSet?.forEachListener { onAnimationCancel(it) }
            pinView.applyState(state, update = false, force = force)
            // On a cache miss the view is rendered into a fresh icon; states outside the list
            // below are rendered again on every call.
            val icon = stateCache[state] ?: run {
                if (stateCache.size > maxCacheSize) stateCache.clear()

                MapMarkerIcon.fromView(pinView).also {
                    when (state) {
                        PickupStatus.ArrivedStatus,
                        PickupStatus.DragAndDropStatus,
                        PickupStatus.NeutralStatus,
                        PickupStatus.NoDataStatus,
                        PickupStatus.PrebookStatus,
                        PickupStatus.ProgressStatus -> stateCache[state] = it
                        else -> {}
                    }
                }
            }
            if (attached) {
                tracker.track(icon)
                if (state is PickupStatus.ProgressStatus) startProgressAnimation()
            }
        }
    }

    private fun startProgressAnimation() {

        if (progressJob.isActive) return

        val states = markerStates ?: return

        tracker.track(states[0])

        val size2 = 2 * states.size
        var counter = 1

        progressJob = createTimerFlow(frameDelayMs) {

            // With 16 markerStates, size2 is 32: counter 1 to 15 gives indices 1 to 15, counter 16
            // to 31 gives 15 down to 0, and the wrap to counter 0 gives 0, so the frames play
            // forward and then back.
            val index = if (counter > 15) size2 - counter - 1 else counter
            tracker.track(states[index])
            counter = (counter + 1) % size2
        }.launchIn(coroutineScope)
    }

    private fun playAnimation(animator: Animator) {

        // A lone animator is wrapped so it can be stepped and reached through forEachListener like
        // a set; the wrapper copies its duration.
        val set = if (animator is AnimatorSet) {
            animator
        } else {
            AnimatorSet().apply {
                play(animator)
                duration = animator.duration
                interpolator = AnimationParams.defaultInterpolator
            }
        }
        animatorSet = set

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The set is played frame by frame, so listeners are notified of the start manually.
            set.forEachListener { onAnimationStart(it) }
        }

        animationJob = createTimerFlow(frameDelayMs) {
            // Play time moves 40 ms per tick and is capped at the total, so a 300 ms set reaches
            // 280 after seven ticks and 300 on the eighth, which ends it.
            set.currentPlayTime = min(set.currentPlayTime + frameDelayMs, set.totalDuration)

            val icon = MapMarkerIcon.fromView(pinView)
            if (attached) tracker.track(icon)

            if (set.currentPlayTime == set.totalDuration) {
                // Cancelling its own job stops later ticks, but the rest of this block still runs.
                animationJob.cancel()

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Notify listeners of the animation end
                    set.forEachListener { onAnimationEnd(it) }
                }

                val nextAnimation = pinView.getNextAnimationForPickupPinOnMap()
                if (nextAnimation != null) {
                    // A chained animation replaces animationJob through the recursive call and
                    // skips the progress check below.
                    nextAnimation.animator?.also { playAnimation(it); return@createTimerFlow }
                }

                if (pinView.currentState is PickupStatus.ProgressStatus) startProgressAnimation()
            }
        }.launchIn(coroutineScope)
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible
        if (!attached) return

        tracker.setVisible(visible)
    }

    /**
     * Applies action to the set's own listeners with the set as argument, then to each direct
     * child's listeners with that child.
     */
    private fun AnimatorSet.forEachListener(action: Animator.AnimatorListener.(Animator) -> Unit) {

        listeners?.forEach { item -> item.action(this) }

        childAnimations?.forEach { child ->
            child.listeners?.forEach { item -> item.action(child) }
        }
    }
}
