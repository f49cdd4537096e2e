/*
 * Selection actions; SelectOption carries the order context and a long-journey key.
 */
package unnamed

import com.ixratia.app.obj.LongJourney

sealed class SelectAction : HasPaymentMethodId, Action {
    data class SelectOption(
        val context: OrderContext,
        val option: LongJourney.LongJourneyKey
    ) : SelectAction(),
        HasAnalyticsData {
    }
}
