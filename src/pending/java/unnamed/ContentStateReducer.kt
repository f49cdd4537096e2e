package unnamed

/**
 * Every branch clears manualPickup and applies the pickup's service id and deeplink flag.
 */
class ContentStateReducer : ActionReducer<AppAction.Pickup, RideStore.State> {
    companion object {
        @JvmStatic
        fun reduce(value: AppAction.Pickup, state: RideState2): RideState2 = when (val contentState = state.subState) {

            is BookingState ->
                state.copy(
                    servicesState = state.servicesState.copy(
                        selectedServiceId = value.serviceId,
                        showServicePickerForDeeplink = value.forDeeplink
                    ),
                    manualPickup = false,
                    subState = contentState.copy(
                        pickupLocation = null,
                        pickupEta = null,
                        pickupState = AccessState.Disabled,
                        pickupComment = null
                    )
                )

            is MapState ->
                state.copy(
                    servicesState = state.servicesState.copy(
                        selectedServiceId = value.serviceId,
                        showServicePickerForDeeplink = value.forDeeplink
                    ),
                    manualPickup = false,
                    subState = contentState.copy(pickupLocation = null)
                )

            is TrackingState ->
                state.copy(
                    servicesState = ServicePickerState(
                        showServicePickerForDeeplink = value.forDeeplink,
                        selectedServiceId = value.serviceId
                    ),
                    manualPickup = false,
                    subState = MapState()
                )

        }
    }
}
