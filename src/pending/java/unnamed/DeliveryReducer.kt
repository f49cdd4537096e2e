// Pending: nothing in the build sends what it reduces. It takes the errand offers fetch (FetchResult, whose cases are
// Success/Failed, read here as SuccessResult/FailedResult, with response/error read as context) into a state of
// defaultServiceId, delivery and error (the shape of the ride's RideState2.errandServicesState, ErrandServicesState,
// which its callers only build empty; this file names it DeliveryState, the delivery step's state of another shape).
// FetchResult's only sender, PickupLocationMapper, is built by no file (its CatalogActionHandler is in no file); the
// build's errand offers (ServicesMiddleware) come as ErrandsAction.ErrandServicesLoaded, which MapStateReducer takes.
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
