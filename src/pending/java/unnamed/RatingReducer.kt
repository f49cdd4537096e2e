package unnamed

/**
 * Keeps pending feedback records in the repository until sending ends.
 */
internal class RatingReducer(private val repository: RatingRepository) :
    ReduxComponent<Action2, AppState>() {

    override fun isRelevant(action: Action2, state: AppState): Boolean {
        when (action) {
            is OrderFlowEvent.SendFeedbackProgress -> {
                val records = repository.load()
                val record = action.feedbackRecord
                // Skips a record that is already stored, so a repeated progress event leaves no
                // duplicate.
                if (!records.contains(record)) {
                    repository.save(records + record)
                }
            }

            is OrderFlowEvent.SendFeedbackDone ->
                removeByOrderId(action.order.id)

            is OrderFlowEvent.SendFeedbackError ->
                if (action.hasOldOrder) {
                    // On error the record is dropped only if hasOldOrder is set. Otherwise it
                    // stays and is sent again on the next home attach.
                    removeByOrderId(action.orderId)
                }

            is HomeEvent.NotifyHomeAttached ->
                for (record in repository.load()) {
                    dispatch(
                        OrderAction.SendFeedback(
                            rateContext = NavigationRoute.RateContext,
                            record = record,
                            canRatingBeEdited = record.canEditRatingMore
                        )
                    )
                }
        }
        // Returns false for every action.
        return false
    }


    fun removeByOrderId(orderId: String) {
        repository.save(
            newValue = repository.load().filterNot {
                it.order_id == orderId
            }
        )
    }
}
