package unnamed

import kotlinx.coroutines.launch

object ChatAnalytics {

    fun trackAction(action: StoreAction) {
        when (action) {
            is SupportChatAction.StartConversation -> {
                // Active rides and history ride details both report RideTopic. Debts builds a new
                // DebtsTopic each time.
                val source: ChatSource = when (action.from) {
                    is ChatEntryPoint.ActiveRide -> ChatSource.RideTopic
                    ChatEntryPoint.Deeplink -> ChatSource.DeeplinkTopic
                    ChatEntryPoint.Faq -> ChatSource.FaqTopic
                    ChatEntryPoint.ServicePickerLuggage -> ChatSource.LuggageTopic
                    ChatEntryPoint.SideMenu -> ChatSource.MenuTopic
                    ChatEntryPoint.Debts -> ChatSource.DebtsTopic()
                    is ChatEntryPoint.HistoryRideDetails -> ChatSource.RideTopic
                }

                val properties = asPropertySequence(eventParams(listOf("source" to source))).toMap()
                val scope = Analytics.scope
                // Starting a conversation sends two events: chat open with the source, and
                // conversation start without properties.
                scope.launch(block = TrackEventTask(ActionEvent("Help - Chat - Open", properties, listOf(AnalyticsTarget.SNOWPLOW)), null))
                scope.launch(block = TrackEventTask(ActionEvent("Help - Conversation - Start", null, listOf(AnalyticsTarget.SNOWPLOW)), null))
            }

            is SupportChatAction.SupportChatClosed -> {
                Analytics.scope.launch(block = TrackEventTask(ActionEvent("Help - Chat - Close", null, listOf(AnalyticsTarget.SNOWPLOW)), null))
            }

            else -> Unit
        }
    }
}
