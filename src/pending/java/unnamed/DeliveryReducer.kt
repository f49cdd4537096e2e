package unnamed

object DeliveryReducer : ActionReducer<Action, DeliveryState> {

    override fun reduce(action: Action, state: DeliveryState): DeliveryState {
        return when (action) {
            is FetchResult.SuccessResult -> {
                DeliveryState(
                    defaultServiceId = action.context.default_service_id,
                    delivery = action.context.delivery ?: emptyList(),
                    error = null
                )
            }

            is FetchResult.FailedResult -> {
                DeliveryState(
                    defaultServiceId = state.defaultServiceId,
                    delivery = state.delivery,
                    error = action.context
                )
            }

            else -> state
        }
    }
}
