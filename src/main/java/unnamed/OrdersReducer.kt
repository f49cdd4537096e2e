package unnamed

// The home screen's deferredFeedbackRecords (ActionReducer8's fallback hands it the progress, ActionReducer3 the done and
// error). Joined: FeedbackEvent -> OrderFlowEvent, hasOldOrder -> isOldOrder.

internal object OrdersReducer : ActionReducer<OrderFlowEvent, List<FeedbackRecord>> {

    override fun reduce(action: OrderFlowEvent, state: List<FeedbackRecord>): List<FeedbackRecord> {
        // Progress appends a record. Done drops every record with that order id.
        return when (action) {
            is OrderFlowEvent.SendFeedbackProgress -> state + action.feedbackRecord
            is OrderFlowEvent.SendFeedbackDone -> state.filter { it.order_id != action.order.id }
            is OrderFlowEvent.SendFeedbackError -> {
                // Error keeps the pending record unless isOldOrder is set.
                if (action.isOldOrder) state.filter { it.order_id != action.orderId }
                else state
            }
            else -> state
        }
    }
}
