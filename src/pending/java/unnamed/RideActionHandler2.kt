package unnamed

import android.content.Context
import android.os.Build
import com.ixratia.app.obj.ServiceZones
import com.ixratia.wheely.R

/**
 * Branches that check action.context skip actions meant for another ride context.
 */
internal class RideActionHandler2(private val rideContext: RideContext, private val context: Context, private val rideRequester: ServicesInteractor, private val stateUpdater: GooglePayGate) : ReduxComponent<Action2, State3>() {

    override fun isRelevant(action: Action2, state: State3): Boolean {
        val appState = state as AppState
        // The cast throws ClassCastException for any action that is not an ActionWithAlpha, so
        // callers must pass only those.
        val action = action as ActionWithAlpha
        when {
            action is AddCard -> {
                val isPayEnabled = CallbackDispatcher2(0, this)
                val onGooglePayError = titleUppercaseStyle(0, this)
                stateUpdater.handleGooglePayState(appState, isPayEnabled, onGooglePayError)
                return true
            }

            action == CallDriver.instance -> {
                val showPhoneDialog = titleTopMargin(this)
                getRidePoint(appState, rideContext)?.let { ride ->
                    ride.driver?.let { driver ->
                        val phone = driver.relay_phone
                            ?: driver.phone
                        phone?.number?.let { phoneNumber -> showPhoneDialog(ride, phoneNumber) }
                    }
                }
                return true
            }

            action is Closed -> {
                if (action.context == rideContext) {
                    // Throws IllegalArgumentException if the ride for this context is missing from
                    // state.
                    val withTestTagz = requireNotNull(getRidePoint(appState, rideContext))

                    action.siteTargets.let { (pickupTarget, dropoffTarget, stopsTargetz) ->
                        val pickupChanged = withTestTagz.pickup != pickupTarget.site
                        val stopsTarget = stopsTargetz
                        val stops = stopsTarget?.map { it.site }
                        val dropoffChanged = withTestTagz.dropoff != dropoffTarget?.site
                        // A null stops target against an empty stop list counts as a change, since
                        // null != emptyList().
                        val stopsChanged = withTestTagz.stops != stops
                        // The three-way case must come before the pairs, otherwise a full change
                        // would be sent as a partial one. Example: only the dropoff differs, so
                        // Dropoff is sent; nothing differs, so no request is sent.
                        val request = when {
                            pickupChanged && stopsChanged && dropoffChanged -> ChangeAll(pickupTarget.site, stops, dropoffTarget?.site)
                            pickupChanged && dropoffChanged -> PickupAndDropoff(pickupTarget.site, dropoffTarget?.site)
                            pickupChanged && stopsChanged -> PickupAndStops(pickupTarget.site, stops)
                            dropoffChanged && stopsChanged -> DropoffAndStops(dropoffTarget?.site, stops)
                            pickupChanged -> Pickup(pickupTarget.site)
                            dropoffChanged -> Dropoff(dropoffTarget?.site)
                            stopsChanged -> Stops(stops)
                            else -> null
                        }
                        request?.let { dispatch(OrderAction.ChangeRoute(rideContext, withTestTagz.id, it)) }
                    }
                }
            }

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

            action is NoOpEffect -> {
                val currentTariff = getSelectedTariffState(appState)
                val currentComment = currentTariff?.currentComment
                // With no tariff state both sides are null, so nothing is dispatched.
                if (currentComment != currentTariff?.initialComment) {
                    val payload = FullComment.from(currentComment, currentTariff?.currentCommentId)
                    val name = getRideName(appState)
                    dispatch(OrderAction.ChangeComment(rideContext, name, payload))
                }
            }

            action is pagination -> {
                val currentTariff = getSelectedTariffState(appState)
                val currentComment = currentTariff?.currentComment
                if (currentComment != currentTariff?.initialComment) {
                    // A cleared comment is sent as an empty string rather than null.
                    val comment: String = currentComment ?: ""
                    dispatch(OrderAction.ChangeReference(rideContext, getRideName(appState), comment))
                }
            }

            action is SelectPaymentMethodDone -> {
                dispatch(OrderAction.ChangePaymentMethod(rideContext, getRideName(appState), action.newPaymentMethodId, action.analyticsPreviousPaymentMethodId))
            }

            action is AddCardSuccess -> {
                val resolvedRide = getRidePoint(appState, rideContext)
                val alias = resolvedRide?.payment?.paymentMethod?.let { it.toFullPaymentMethod()?.id }
                dispatch(SelectPaymentMethodForActiveRide(rideContext, alias))
            }

            action is AppAction2.ShowOrderPayments -> {
                val resolvedRide = getRidePoint(appState, rideContext)
                val alias = resolvedRide?.payment?.paymentMethod?.let { it.toFullPaymentMethod()?.id }
                dispatch(SelectPaymentMethodForActiveRide(rideContext, alias))
            }

            action is CopyLicensePlateToClipboard -> {
                val ride = requireNotNull(getRidePoint(appState, rideContext))
                val vehicle = ride.vehicle ?: return true
                val label = vehicle.formatLabel(", ") ?: return true
                context.copyToClipboard(label, "com.ixratia.wheely.text")
                // From API 33 the system shows its own clipboard confirmation, so the toast is
                // skipped to avoid a duplicate.
                if (Build.VERSION.SDK_INT >= 33) {
                    return true
                }
                dispatch(ToastMessage.create(ToastText(5, R.string.active_ride_sheet_number_copy_notification)))
                return true
            }

            action is RequestOpenMap -> {
                if (action.context == rideContext) {
                    val currentRide = getRidePoint(appState, rideContext) ?: return true
                    when {
                        // Pickup cannot be moved on the map unless the ride offers pickup
                        // adjustment.
                        action.targetType == ChangePointType.PICKUP && currentRide.pickup_adjust == null -> return true
                        else -> {
                            val pickupTime = getPickupTime(currentRide)
                            // The list is ordered pickup, stops, dropoff and indexed by
                            // targetType.ordinal. Example: with 2 stops, ordinal 3 is the dropoff.
                            // An index with no point returns without opening the map.
                            val locations = ListUtils.mutableListOf(currentRide.pickup)
                            currentRide.stops?.forEach(locations::add)
                            currentRide.dropoff?.let(locations::add)
                            val location = locations.getOrNull(action.targetType.ordinal) ?: return true
                            val mapTarget = SiteState(RegularOrigin(location))
                            dispatch(
                                OpenPickOnMap(
                                    rideContext = rideContext,
                                    initial = mapTarget,
                                    center = location.position,
                                    mode = action.targetType,
                                    pickupTime = pickupTime,
                                    adjustPickup = currentRide.pickup_adjust.takeIf { action.targetType == ChangePointType.PICKUP }
                                )
                            )
                        }
                    }
                    return true
                }
            }

            action is SiteTargetPickedOnMap -> if (action.context == rideContext) {
                val currentRide = requireNotNull(getRidePoint(appState, rideContext))
                // This route excludes pickup. It holds the stops, then the dropoff, with the
                // picked site swapped in at the chosen position.
                val currentRoute: MutableList<GeoPoint> = ErrorReporter.createPointList()
                val oldStops = currentRide.stops
                val targetSite = action.site
                val selectedRoutePoint = action.routePointType
                oldStops?.forEachIndexed { index, geoPoint ->
                    if (index + 1 == selectedRoutePoint.ordinal) currentRoute.add(targetSite.site) else currentRoute.add(geoPoint)
                }
                val dropoff = currentRide.dropoff
                if (dropoff != null) {
                    // The dropoff's ordinal is the stop count plus one. Example: with 2 stops,
                    // ordinal 3 replaces the dropoff.
                    if (selectedRoutePoint.ordinal == (currentRide.stops?.size ?: 0) + 1) {
                        currentRoute.add(targetSite.site)
                    } else {
                        currentRoute.add(dropoff)
                    }
                }
                val newRoute = currentRoute.toIndexedList()
                val routeChangeRequest: RouteChangeRequest? =
                    if (selectedRoutePoint == ChangePointType.PICKUP) {
                        Pickup(targetSite.site)
                    } else {
                        if (targetSite.site == newRoute.first()) {
                            Dropoff(targetSite.site)
                        } else if (newRoute.size > 1) {
                            Stops(newRoute.drop(1))
                        } else null
                    }
                if (routeChangeRequest != null) {
                    dispatch(OrderAction.ChangeRoute(rideContext, currentRide.id, routeChangeRequest))
                }
            }
        }
        // Branches that did not return above end here, including actions for another context.
        return false
    }

    /**
     * Throws IllegalArgumentException when there is no completed state or orderId for this ride
     * context.
     */
    private fun getRideName(appState: AppState) = getCompletedState(appState, rideContext)?.orderId ?: throw IllegalArgumentException("Required value was null.")


    private fun showPickupTimeUnadjustable() {
        val defaultMessage = Message3(getString(R.string.active_ride_pickup_time_unadjustable))
        dispatch(ShowMessage(defaultMessage))
    }
}
