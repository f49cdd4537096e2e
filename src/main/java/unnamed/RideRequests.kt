// Written from its callers: ActionReducer8 (RideStateKt.reduceRequestDriver(action, rideState) on a ride on the map or
// booking, RideStateKt.bookingStateFor(action) for the modal ride a request opens over a tracked ride or the rides
// list, with its service preselected), beside the pickup's reducer ContentStateReducer (a deep link's pickup clears
// manualPickup and preselects its service).
package unnamed

/** The booking step a driver request opens: its pickup is the request's place, when that is a site. */
fun bookingStateFor(action: AppAction.RequestDriver): OrderState.BookingState =
    OrderState.BookingState(
        pickupState = (action.data.origin as? Place.Site)
            ?.let { SiteState(SearchOrigin.RegularOrigin(it), LoadState2.Done) }
            ?: SiteState(),
    )

/** The ride goes to the request's booking step, with the request's service preselected and no manual pickup. */
fun reduceRequestDriver(action: AppAction.RequestDriver, state: RideState2): RideState2 =
    state.copy(
        servicesState = state.servicesState.copy(
            selectedServiceId = action.data.serviceId,
            showServicePickerForDeeplink = false,
        ),
        manualPickup = false,
        subState = bookingStateFor(action),
    )
