package unnamed

// Attached in App's device block (its wiring is lost: keyed on Action, as the order-flow events it reads are no Action2).
// Joined: SendFeedbackError.hasOldOrder -> isOldOrder, RateContext -> NavigationRoute.Home (a guess: with a record the
// route is not read), canRatingBeEdited -> SendFeedback's canEditRatingMore (the record's finished flag).
/**
 * Keeps pending feedback records in the repository until sending ends.
 */
internal class RatingReducer(private val repository: RatingRepository) :
    ReduxComponent<Action, AppState>() {

    override fun isRelevant(action: Action, state: AppState): Boolean {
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
                if (action.isOldOrder) {
                    // On error the record is dropped only if isOldOrder is set. Otherwise it
                    // stays and is sent again on the next home attach.
                    removeByOrderId(action.orderId)
                }

            is HomeEvent.NotifyHomeAttached ->
                for (record in repository.load()) {
                    dispatch(
                        OrderAction.SendFeedback(
                            rateContext = NavigationRoute.Home,
                            record = record,
                            canEditRatingMore = record.canEditRatingMore
                        )
                    )
                }

            else -> {}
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
