package unnamed

internal object OrdersReducer : ActionReducer<OrderFlowEvent, List<FeedbackRecord>> {

    override fun reduce(action: OrderFlowEvent, state: List<FeedbackRecord>): List<FeedbackRecord> {
        // Progress appends a record. Done drops every record with that order id.
        return when (action) {
            is FeedbackEvent.SendFeedbackProgress -> state + action.feedbackRecord
            is FeedbackEvent.SendFeedbackDone -> state.filter { it.order_id != action.order.id }
            is FeedbackEvent.SendFeedbackError -> {
                // Error keeps the pending record unless hasOldOrder is set.
                if (action.hasOldOrder) state.filter { it.order_id != action.orderId }
                else state
            }
            else -> state
        }
    }
}
