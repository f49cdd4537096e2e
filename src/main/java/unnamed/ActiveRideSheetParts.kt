// Written from its callers: ActiveRideSheetPresenter (its title countdown, text swap, search-circle loop, circle and
// description jobs; the dimmer it dispatches is the first commit's PaymentAction3.SetShowDimmer), ActiveRideSheet (the
// search's steps and stop, from the first commit's LambdaSwitch case 0: SearchConfigFlowBlock, presenter.stop()),
// ActiveRideTopView (its request-another button; its enter transition is PaymentAction3.TopOnEnterTransitionEnd).
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration

/** Actions of the active ride sheet. */
sealed interface ActiveRideAction : Action2 {
    /** The top view's request-another button (shown during the trip) was tapped. */
    data object RequestAnother : ActiveRideAction
}

/**
 * The search's steps for [order] (the first commit's SearchConfigFlowBlock(order, steps, presenter), in no file; GUESS
 * from its caller and the presenter's render): the time the order has looked for a driver (clamped to 0..60 s, as the
 * first commit's ride info takes it) is spent on the steps in order; each step not yet over becomes the presenter's
 * current one and is rendered with the time already spent in it, then lasts the rest of its duration. A step with no
 * duration stays.
 */
fun searchSteps(order: Order, steps: List<SearchConfig>, presenter: ActiveRideSheetPresenter): Flow<Unit> = flow {
    var elapsed = (order.looking_for_drivers_elapsed_ms ?: 0L).coerceIn(0L, 60_000L)
    for (step in steps) {
        val total = step.duration?.let { it * 1000L }
        if (total != null && elapsed >= total) {
            elapsed -= total
            continue
        }
        presenter.searchState = step
        presenter.render(step, elapsed)
        if (total == null) break
        delay(total - elapsed)
        elapsed = 0L
    }
}

/**
 * Stops the search (the first commit's presenter.stop(), in no file; GUESS from its caller, which stops it once the
 * order no longer looks for a driver): a search that never started has nothing to stop; else the steps, the title
 * countdown, the description and the animators end, the search can start again, and cancelJobs clears the dimmer.
 */
fun ActiveRideSheetPresenter.stop() {
    if (searchState == null) return
    detailsJob.cancel()
    titleJob.cancel()
    descriptionJob.cancel()
    progressAnimator?.cancel()
    progressAnimator = null
    sheetAnimator?.cancel()
    searchState = null
    cancelJobs()
}

/**
 * The milliseconds left until [start] + [total], emitted at once and then every [step] until none are left (0 is the
 * last value).
 */
fun tickerUntil(start: Instant, total: Duration, step: Duration): Flow<Long> = flow {
    val end = start + total
    while (true) {
        val left = (end - Clock.System.now()).inWholeMilliseconds.coerceAtLeast(0L)
        emit(left)
        if (left == 0L) break
        delay(minOf(step.inWholeMilliseconds, left))
    }
}

/** A countdown's milliseconds as minutes and seconds, e.g. 65000 gives "1:05". */
internal fun Long.formatTime(): String {
    val seconds = (this + 999L) / 1000L
    return "%d:%02d".format(seconds / 60L, seconds % 60L)
}

/**
 * The second half of a text swap: once the old text has faded out, sets [text] and fades the view back in over
 * [durationMs].
 */
internal class TextAnimationCoroutine(
    private val view: TextView,
    private val text: CharSequence,
    private val presenter: ActiveRideSheetPresenter,
    private val durationMs: Long,
) : Runnable {
    override fun run() {
        view.text = text
        view.animate().alpha(1F).setDuration(durationMs)
    }
}

/**
 * Runs the search circle's fade, fill and pulse again each time they end, until the set is cancelled (render of
 * another state, or release).
 */
internal class RepeatWhileSearching(private val presenter: ActiveRideSheetPresenter) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        presenter.circleProgress.fraction = 0F
        presenter.circleProgress.alpha = 1F
        if (!cancelled) animation.start()
    }
}

/** While details are retrieved: half the search duration in ([periodMs]), the circle shows full. */
internal suspend fun runCircle(presenter: ActiveRideSheetPresenter, periodMs: Int) {
    delay(periodMs.toLong())
    presenter.circleProgress.fraction = 1F
}

/** While finalising: the description stays shown. */
internal suspend fun runDescription(presenter: ActiveRideSheetPresenter) {
    presenter.setDescriptionVisible(true)
}
