/*
 * Turns support-chat store actions into analytics events sent to Snowplow. Starting a conversation
 * sends an open event carrying its source topic, plus a conversation-start event. Closing sends a
 * close event, and all other actions are ignored. Each event goes out in its own coroutine on
 * Analytics.scope, so this returns before anything is sent, and the two start events have no set
 * order.
 */
package unnamed

import kotlinx.coroutines.launch

object ChatAnalytics {

    fun trackAction(action: StoreAction) {
        when (action) {
            is SupportChatEvent.StartConversation -> {
                // Active rides and history ride details both report the Ride topic. The luggage
                // picker builds a new LuggageTopic each time.
                val source: SupportTopic = when (action.from) {
                    is Destination4.ActiveRide -> SupportTopic.Ride
                    Destination4.Deeplink -> SupportTopic.Deeplink
                    Destination4.Faq -> SupportTopic.Faq
                    Destination4.ServicePickerLuggage -> SupportTopic.LuggageTopic()
                    Destination4.SideMenu -> SupportTopic.Menu
                    Destination4.Debts -> SupportTopic.Debts
                    is Destination4.HistoryRideDetails -> SupportTopic.Ride
                }

                // The source pair goes through filterParams and then mapParams before it becomes
                // the property map.
                val properties = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("source" to source))).toMap()
                val scope = Analytics.scope
                scope.launch { Analytics.send(ActionEvent("Help - Chat - Open", properties, listOf(AnalyticsTarget.SNOWPLOW))) }
                scope.launch { Analytics.send(ActionEvent("Help - Conversation - Start", null, listOf(AnalyticsTarget.SNOWPLOW))) }
            }

            is SupportChatEvent.SupportChatClosed -> {
                Analytics.scope.launch { Analytics.send(ActionEvent("Help - Chat - Close", null, listOf(AnalyticsTarget.SNOWPLOW))) }
            }

            else -> Unit
        }
    }
}
