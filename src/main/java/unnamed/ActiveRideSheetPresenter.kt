/*
 * Drives the active-ride search sheet. Each render call maps a SearchConfig kind and an elapsed
 * time in milliseconds onto six things: the progress bar, the title, the subtitle, the
 * description, the circle indicator and the map dimmer. Each of these is set in its own separate
 * when block. Long-running work runs as flows launched into a MainScope or as animators. Most are
 * kept in fields and cancelled before a replacement starts, so one render usually leaves at most
 * one of each running. release tears everything down and cancels the scope, so it has to be the
 * last call.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.ixratia.app.architecture.screens.home.ride.activeride.SearchCircleIndicatorView
import com.ixratia.uilib.components.WheelyHorizontalProgressBar
import com.ixratia.wheely.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ActiveRideSheetPresenter(
    val rootView: View,
    val rideContext: RideContext,
    val mapController: MapViewController,
) {

    /**
     * MainScope runs on the main dispatcher, so the flows launched by render can update views
     * directly.
     */
    val scope = MainScope()
    /**
     * Job fields start as EmptyJob rather than null, so render and release call cancel on them
     * with no null checks.
     */
    var detailsJob: Job = EmptyJob

    val titleView = rootView.findViewById<TextView>(R.id.active_ride_sheet_progress_title)
    val subtitleView = rootView.findViewById<TextView>(R.id.active_ride_sheet_progress_subtitle)

    val descriptionView = rootView.findViewById<TextView>(R.id.active_ride_sheet_progress_description)
    val descriptionSpacer = rootView.findViewById<View>(R.id.active_ride_sheet_progress_description_spacer)

    val circleProgress = rootView.findViewById<SearchCircleIndicatorView>(R.id.active_ride_circle_progress)
    val circleProgressContainer = rootView.findViewById<View>(R.id.active_ride_circle_progress_container)
    val circleImage = rootView.findViewById<View>(R.id.active_ride_circle_image)

    val progressBar = rootView.findViewById<WheelyHorizontalProgressBar>(R.id.active_ride_looking_for_chauffeur_progress)

    var circleJob: Job = EmptyJob
    var descriptionJob: Job = EmptyJob

    var searchState: SearchConfig? = null
    /**
     * Supplies the service title_class for the title and subtitle; while it is null, an empty
     * string is passed to the string resources instead.
     */
    var rideInfo: Order? = null

    /**
     * Also acts as a guard: render only builds a new progress animator while this field is null.
     */
    var progressAnimator: ValueAnimator? = null
    /**
     * Holds the circle AnimatorSet so that the next render or release can cancel it.
     */
    var sheetAnimator: AnimatorSet? = null

    var titleJob: Job = EmptyJob

    /**
     * elapsed is compared against state.duration × 1000, so it is in milliseconds.
     * RETRIEVING_DETAILS reads state.duration through requireNotNull, so a null duration throws
     * IllegalArgumentException in that kind.
     */
    fun render(state: SearchConfig, elapsed: Long) {
        // The bar is shown only for the two kinds that drive it: determinate during
        // RETRIEVING_DETAILS and intermediate during FINALIZING.
        val progressVisibility = when (state.kind) {
            SearchConfig.Kind.RETRIEVING_DETAILS,
            SearchConfig.Kind.FINALIZING,
            -> View.VISIBLE
            else -> View.GONE
        }
        progressBar.visibility = progressVisibility
        when (state.kind) {
            SearchConfig.Kind.RETRIEVING_DETAILS -> {
                // A repeated render in this kind leaves the running animator alone instead of
                // restarting it from a new fraction.
                if (progressAnimator == null) {
                    progressBar.intermediate = false
                    val duration = requireNotNull(state.duration)
                    // state.duration is in whole seconds; for example, 60 becomes 60000 ms.
                    val total = duration.toLong() * 1000L
                    // This is the fraction already elapsed. A 60 s duration with 15000 ms elapsed
                    // gives fraction = 0.25, animated to 1 over the remaining 45000 ms. If elapsed
                    // exceeds total, the remaining duration is clamped to zero.
                    val fraction = elapsed.toFloat() / total
                    progressAnimator?.cancel()
                    progressAnimator = ValueAnimator.ofFloat(fraction, 1F).apply {
                        this.duration = (total - elapsed).coerceAtLeast(0L)
                        addUpdateListener { progressBar.progress = it.animatedValue as Float }
                        start()
                    }

                }
            }
            SearchConfig.Kind.FINALIZING -> {
                progressAnimator?.cancel()
                progressBar.intermediate = true
            }
            else -> {
                progressAnimator?.cancel()
            }
        }

        when (state.kind) {
            SearchConfig.Kind.LOCATING -> {
                val title = rootView.getStringRes(R.string.active_ride_search_title_locating)

                titleView.setTextAnimated(title)
            }
            SearchConfig.Kind.RETRIEVING_DETAILS -> {
                val duration = requireNotNull(state.duration)
                val totalMillis = duration.toLong() * 1000L
                // For example, a 60 s duration with 15000 ms elapsed leaves 45000 ms, which the
                // ticker counts down in 1 s steps.
                val millisLeft = totalMillis - elapsed
                var forever = true
                // Cancelling the previous ticker first means only one flow writes the title.
                titleJob.cancel()
                titleJob = tickerUntil(
                    Clock.System.now(),
                    millisLeft.toDuration(DurationUnit.MILLISECONDS),
                    1.toDuration(DurationUnit.SECONDS),
                )
                    .onEach { millis ->
                        val time = millis.formatTime()
                        val title = rootView.getStringRes(R.string.active_ride_search_title_searching, time)
                        // Only the first tick fades the title in. Later ticks set the text
                        // directly, so the per-second countdown does not flicker.
                        if (forever) {
                            titleView.setTextAnimated(title)
                            forever = false
                        } else {
                            titleView.text = title
                        }
                    }
                    .launchIn(scope)
            }
            SearchConfig.Kind.CONFIRMING -> {
                // This kind sets the title without a fade.
                val pretty = rideInfo?.service?.title_class.orEmpty()
                titleView.text = rootView.getStringRes(R.string.active_ride_search_title_confirming, pretty)
            }
            SearchConfig.Kind.FINALIZING -> {
                val title = rootView.getStringRes(R.string.active_ride_search_title_finalising)
                titleView.setTextAnimated(title)
            }
        }

        // The subtitle is hidden and cleared only for CONFIRMING. Other kinds show it again, and
        // because setTextAnimated skips unchanged text, repeated renders do not fade it each time.
        if (state.kind == SearchConfig.Kind.CONFIRMING) {
            subtitleView.apply {
                visibility = View.GONE
                text = null
            }
        } else {
            subtitleView.apply {
                visibility = View.VISIBLE
                val pretty = rideInfo?.service?.title_class.orEmpty()
                val subtitle = rootView.getStringRes(R.string.active_ride_search_subtitle, pretty)
                setTextAnimated(subtitle)
            }
        }

        when (state.kind) {
            SearchConfig.Kind.RETRIEVING_DETAILS -> {
                // The description is hidden before runSubstepTitles starts. That function gets
                // elapsed, the state and this presenter, and it runs inside the flow until
                // descriptionJob is cancelled.
                setDescriptionVisible(false)
                val flow = flow<Unit> { runSubstepTitles(elapsed, state, this@ActiveRideSheetPresenter) }
                descriptionJob.cancel()
                descriptionJob = flow.launchIn(scope)
            }
            SearchConfig.Kind.FINALIZING -> {
                // Cancelling before writing the final text stops the substep flow from writing
                // further descriptions.
                descriptionJob.cancel()
                setDescriptionVisible(true)
                val text = rootView.getStringRes(R.string.active_ride_search_description_final)
                descriptionView.setTextAnimated(text)
            }
            else -> {
                descriptionJob.cancel()
                setDescriptionVisible(false)
            }
        }

        // One pass takes 150 + 1500 + 150 + 1500 + 300 = 3600 ms. The circle fraction goes 0 → 0.5
        // → 1, then its alpha drops from 1 to 0, and a RepeatWhileSearching listener is attached
        // to the set.
        when (state.kind) {
            SearchConfig.Kind.CONFIRMING,
            SearchConfig.Kind.LOCATING,
            -> {
                circleProgressContainer.visibility = View.VISIBLE
                val fadeIn = ValueAnimator.ofFloat(0F, 0.5F).apply {
                    startDelay = 150
                    duration = 1500
                    addUpdateListener { circleProgress.fraction = it.animatedValue as Float }
                }
                val fadeOut = ValueAnimator.ofFloat(0.5F, 1F).apply {
                    startDelay = 150
                    duration = 1500
                    addUpdateListener { circleProgress.fraction = it.animatedValue as Float }
                }

                val pulse = ValueAnimator.ofFloat(0F, 1F).apply {
                    duration = 300L
                    addUpdateListener { circleProgress.alpha = 1F - it.animatedValue as Float }
                }

                // Cancelling the old set first means that moving from LOCATING to CONFIRMING
                // leaves only the newest set referenced by sheetAnimator.
                sheetAnimator?.cancel()

                val animator = AnimatorSet().apply {
                    addListener(RepeatWhileSearching(this@ActiveRideSheetPresenter))
                    playSequentially(fadeIn, fadeOut, pulse)
                    start()
                }

                sheetAnimator = animator
            }
            else -> {
                circleProgressContainer.visibility = View.GONE
                sheetAnimator?.cancel()
            }
        }

        when (state.kind) {
            SearchConfig.Kind.RETRIEVING_DETAILS -> {
                val duration = requireNotNull(state.duration)
                // The period is half the duration in milliseconds, converted to Int; for example,
                // 60 s gives 30000.
                val period = (duration.toLong() * 1000L / 2).toInt()
                val flow = flow<Unit> { runCircle(this@ActiveRideSheetPresenter, period) }
                circleJob.cancel()
                circleJob = flow.launchIn(scope)
            }
            SearchConfig.Kind.FINALIZING -> {
                // This job is not stored, so only scope.cancel in release stops it, and each
                // FINALIZING render launches another one.
                flow<Unit> { runDescription(this@ActiveRideSheetPresenter) }
                    .launchIn(scope)
            }
            else -> {}
        }

        // Dispatched on every render: true for CONFIRMING and LOCATING, false for every other
        // kind.
        val dimmed = state.kind == SearchConfig.Kind.CONFIRMING ||
            state.kind == SearchConfig.Kind.LOCATING
        ActionDispatcher.dispatch(PaymentAction3.SetShowDimmer(rideContext, dimmed))
    }

    internal fun TextView.setTextAnimated(
        sequence: CharSequence
    ) {
        when {
            sequence.isEmpty() -> {
                // no animation in case we're going to reset the text
                text = sequence
            }
            // The comparison uses CharSequence equals, so a String and a styled sequence with the
            // same characters count as different and get the fade.
            text == sequence -> {
                // same message, don't animate anything
                text = sequence
            }
            else -> {
                // we want to fade current text down
                val swap = TextAnimationCoroutine(this, sequence, this@ActiveRideSheetPresenter, 200L)
                // Fades the view to alpha 0 over 200 ms. The swap runnable then runs as the end
                // action, with this presenter and 200L.
                animate()
                    .alpha(0F)
                    .setDuration(100 * 2L)
                    .withEndAction(swap)
            }
        }
    }

    /**
     * cancelJobs runs first so the map camera and dimmer are restored, then the remaining job and
     * animators are cancelled, and the scope goes last. Launching into a cancelled scope gives
     * already-cancelled jobs, so a render after release starts no coroutine work.
     */
    fun release() {
        cancelJobs()
        detailsJob.cancel()
        sheetAnimator?.cancel()
        progressAnimator?.cancel()
        scope.cancel()
    }

    /**
     * Among this class's jobs, only circleJob is cancelled here. The rest of the method resets map
     * state (zoomJob, isDestroyed, camera follow) and turns the dimmer off.
     */
    fun cancelJobs() {
        circleJob.cancel()
        mapController.zoomJob.cancel()
        mapController.isDestroyed = false
        mapController.followCamera()
        ActionDispatcher.dispatch(PaymentAction3.SetShowDimmer(rideContext, false))
    }

    /**
     * Hiding the description also clears its text, and the spacer always follows the description's
     * visibility.
     */
    internal fun setDescriptionVisible(visible: Boolean) {
        when (visible) {
            true -> descriptionView.visibility = View.VISIBLE
            false -> {
                descriptionView.apply {
                    visibility = View.GONE
                    text = null
                }
            }
        }
        descriptionSpacer.visibility = when (visible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

}
