package unnamed

import kotlinx.coroutines.delay

/**
 * Waits briefly, then sends the item together with the sheet's rate context.
 */
class RateJourneyLambda(
    val sheet: RateJourneyBottomSheet,
    val item: ValueSource4,
)  {

    suspend operator fun invoke() {
        // The rate context is read after the 300 ms wait, so the tip uses whatever context is
        // current then.
        delay(300)
        val rideDetails = sheet.rateContext
        sheet.dispatch(RatingAction.ChangeSelectedTip(rideDetails, item))
    }
}
