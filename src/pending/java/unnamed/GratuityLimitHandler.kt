package unnamed

import android.content.res.Resources
import com.ixratia.wheely.R

/**
 * Never consumes the action: handle always returns false, whatever path runs.
 */
class GratuityLimitHandler(private val externalActionCreator: MeasureResolver, private val priceFormatter: PriceFormatter, private val resources: Resources) : ReduxComponent<RateJourneyAction, RateJourneyState>() {

    override fun isRelevant(action: RateJourneyAction, state: RateJourneyState): Boolean {
        val rateJourneyOrderState = state.getOrderSubState()
        if (rateJourneyOrderState != null && action is ConfirmAction) {
            // With no amount entered the tip counts as zero, so confirming applies a zero tip
            // unless the limit is negative.
            val tip = rateJourneyOrderState.amount ?: 0L
            val limit = rateJourneyOrderState.limit
            // A tip above the limit is rejected with an error message instead of being applied
            if (tip > limit) {
                dispatch(
                    externalActionCreator.createMessageAction(
                        Message3(
                            message = resources.getString(R.string.rate_journey_gratuity_limit_error_title, priceFormatter.formatAmount(limit, rateJourneyOrderState.currency)).toUiText()
                        )
                    )
                )
            } else {
                dispatch(externalActionCreator.createTipAction(tip))
            }
        }
        return false
    }
}
