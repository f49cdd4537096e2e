package unnamed

import android.content.res.Resources
import com.ixratia.wheely.R

// The custom tip sheet's confirm check (the first commit's GratuityMiddleware: GratuityBottomSheet registers it while it
// shows). Names joined to the build: RateJourneyAction/ConfirmAction -> Action5.ConfirmAction (ClickDispatcher2 case 4),
// RateJourneyState -> AppState, toUiText -> MessageText.Plain, getOrderSubState -> getOrderSubState2 (Action4.Gratuity, limit -> amountLimit),
// createMessageAction/createTipAction -> MeasureResolver.resolveLayout/resolveAmount.
/**
 * Never consumes the action: handle always returns false, whatever path runs.
 */
internal class GratuityLimitHandler(private val externalActionCreator: MeasureResolver, private val priceFormatter: PriceFormatter, private val resources: Resources) : ReduxComponent<Action5, AppState>() {

    override fun isRelevant(action: Action5, state: AppState): Boolean {
        val rateJourneyOrderState = state.getOrderSubState2()
        if (rateJourneyOrderState != null && action is Action5.ConfirmAction) {
            // With no amount entered the tip counts as zero, so confirming applies a zero tip
            // unless the limit is negative.
            val tip = rateJourneyOrderState.amount ?: 0L
            val limit = rateJourneyOrderState.amountLimit
            // A tip above the limit is rejected with an error message instead of being applied
            if (tip > limit) {
                dispatch(
                    externalActionCreator.resolveLayout(
                        Message3(
                            message = resources.getString(R.string.rate_journey_gratuity_limit_error_title, priceFormatter.formatAmount(limit.toDouble(), rateJourneyOrderState.currency)).let(MessageText::Plain)
                        )
                    )
                )
            } else {
                dispatch(externalActionCreator.resolveAmount(tip))
            }
        }
        return false
    }
}
