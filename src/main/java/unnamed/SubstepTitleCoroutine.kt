/*
 * Shows each substep title after its start_in seconds, which are gaps between successive substeps,
 * and skips the time that had already passed before the call.
 */
package unnamed

import kotlinx.coroutines.delay

/**
 * Coroutine that handles substep title animation timing
 */
suspend fun runSubstepTitles(totalElapsedTime: Long, searchStep: SearchConfigStep, sheetPresenter: ActiveRideSheetPresenter) {
    var remainingElapsedTime = totalElapsedTime
    for (substep in requireNotNull(searchStep.substeps)) {
        val startTimeInMillis = substep.start_in * 1000L
        // With 5000 ms elapsed and start_in values 3 and 4, the first substep is skipped, leaving
        // 2000. The second waits 2000 ms, is shown and leaves -2000, so any later substeps wait
        // their full time.
        when {
            remainingElapsedTime <= 0 -> {
                delay(startTimeInMillis)
                sheetPresenter.setDescriptionVisible(true)
                with(sheetPresenter) { descriptionView.setTextAnimated(substep.title) }
            }
            remainingElapsedTime > startTimeInMillis -> {
                remainingElapsedTime -= startTimeInMillis
            }
            remainingElapsedTime <= startTimeInMillis -> {
                delay(startTimeInMillis - remainingElapsedTime)
                sheetPresenter.setDescriptionVisible(true)
                with(sheetPresenter) { descriptionView.setTextAnimated(substep.title) }
                remainingElapsedTime -= startTimeInMillis
            }
        }
    }
}
