/*
 * Applies a Pickup action to the ride state, with the branch chosen by the current sub-state. Each
 * branch stores the action's service id and service-picker flag, clears manualPickup and drops the
 * pickup. Booking and map states reset the pickup to a fresh SiteState, and booking also clears
 * the pickup time, meet option and welcome board. Tracking instead starts over with a new
 * ServicePickerState and an empty MapState.
 */
package unnamed

object ContentStateReducer : ActionReducer<AppAction.Pickup, RideState2> {
        /**
         * The when has no else branch, so it has to name every OrderState case; adding a case
         * means adding a branch here.
         */
        override fun reduce(value: AppAction.Pickup, state: RideState2): RideState2 = when (val contentState = state.subState) {

            is OrderState.BookingState ->
                state.copy(
                    servicesState = state.servicesState.copy(
                        selectedServiceId = value.serviceId,
                        showServicePickerForDeeplink = value.showServicePicker
                    ),
                    manualPickup = false,
                    subState = contentState.copy(
                        pickupState = SiteState(),
                        pickupTime = null,
                        welcomeBoardState = AccessState.Disabled,
                        pickupMeetOption = null
                    )
                )

            is OrderState.MapState ->
                state.copy(
                    servicesState = state.servicesState.copy(
                        selectedServiceId = value.serviceId,
                        showServicePickerForDeeplink = value.showServicePicker
                    ),
                    manualPickup = false,
                    subState = contentState.copy(pickupState = SiteState())
                )

            is OrderState.TrackingState ->
                state.copy(
                    servicesState = ServicePickerState(
                        showServicePickerForDeeplink = value.showServicePicker,
                        selectedServiceId = value.serviceId
                    ),
                    manualPickup = false,
                    subState = OrderState.MapState()
                )

        }
}
