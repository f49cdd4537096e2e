package unnamed

// The rest of RideActionHandler2: its pickup time branches, back into RideActionHandler2.isRelevant's when (after
// SiteTargetPickedOnMap's neighbours, before NoOpEffect) once what they name compiles: the progress action
// (LoadingActions.emptyResult(), in src/pending's MiscUtils2 as XT1), the services call's lost completion lambda
// (Vehicle2Callback case 0, which would dispatch CardAction2.ServicesForOrderLoaded), ServiceOffers.find,
// ServiceZones.zoneOffset, FixedOffsetZone/ZonedOffset, the picker's PickupTimePicker/PickupTimeRequest, and
// PickupTimeAction.PickupTimeSelected (src/pending's PickupTimeAction2.kt). getRidePoint is getTrackedOrder.

internal fun RideActionHandler2.pendingIsRelevant(action: ExtendedSetMarker, appState: AppState): Boolean {
    when {
                action is AdjustPickupTime -> {
                    val resolvedRide = requireNotNull(getRidePoint(appState, rideContext))
                    // Loading is dispatched before the service request starts.
                    dispatch(LoadingActions.emptyResult())
                    val completionHandler = Vehicle2Callback(0, this)
                    rideRequester.loadServices(resolvedRide.service?.id, resolvedRide.pickup, resolvedRide.stops, resolvedRide.dropoff, null, null, null, null, null, completionHandler)
                    return true
                }
    
                action is ServicesForOrderLoaded -> {
                    val resolvedRide = requireNotNull(getRidePoint(appState, rideContext))
                    val selectedService = ServiceOffers.find(action.services, resolvedRide.service?.id)
                    val earliestReservation = selectedService?.service_availability?.earliest_reservation
                    if (selectedService != null && earliestReservation != null) {
                        // The ride's own service zone wins; the selected offer's zone is used only
                        // when the ride has no service.
                        val zoneOffset = (resolvedRide.service?.let { ServiceZones.zoneOffset(it) }
                            ?: ServiceZones.zoneOffset(selectedService.service))
                        val pickupInstant = resolvedRide.pickupAtInstant?.toLocalDateTime(FixedOffsetZone(ZonedOffset(zoneOffset)))
                        // Without a pickup instant there is nothing to adjust, so the user sees the
                        // same message as when no reservation window exists.
                        if (pickupInstant == null) {
                            Logger.warn("PickupTimeUnadjustable: pickupTime is null")
                            showPickupTimeUnadjustable()
                        } else {
                            dispatch(PickupTimePicker(PickupTimeRequest(rideContext, pickupInstant, selectedService)))
                        }
                    } else {
                        showPickupTimeUnadjustable()
                    }
                }
    
                action is PickupTimeSelected -> {
                    if (action.context == rideContext) {
                        val resolvedRide = requireNotNull(getRidePoint(appState, rideContext))
                        dispatch(OrderAction.ChangePickupAt(resolvedRide.id, action.pickupTime))
                    }
                }
    
    }
    return false
}
