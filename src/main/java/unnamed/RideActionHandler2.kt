/*
 * Handles ride-sheet actions for the one ride named by rideContext: each branch reads that ride's
 * tracked order from AppState and dispatches order, UI or message actions in response. Some flows
 * take two steps through this same method. AdjustPickupTime loads services, and its callback
 * dispatches ServicesForOrderLoaded, which then opens the pickup-time picker. RequestOpenMap opens
 * a map pick, whose SiteTargetPickedOnMap result becomes a route change. Several branches first
 * check that the action's context matches rideContext, and many throw IllegalArgumentException
 * when the ride is not tracked.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.ixratia.app.obj.ServiceOffers
import com.ixratia.app.obj.zoneOffset
import com.ixratia.commons.remote.errors.toError
import com.ixratia.wheely.R
import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.toKotlinUtcOffset

internal class RideActionHandler2(private val rideContext: RideContext, private val context: Context, private val rideRequester: ServicesInteractor, private val stateUpdater: GooglePayGate) : ReduxComponent<Action2, State3>() {

    /**
     * Returns true only from AddCard, CallDriver, AdjustPickupTime, CopyLicensePlateToClipboard,
     * and RequestOpenMap when its context matches; every other branch, even after dispatching,
     * reaches the final return false.
     */
    override fun isRelevant(action: Action2, state: State3): Boolean {
        val appState = state as AppState
        // The cast throws ClassCastException for any action that is not an ExtendedSetMarker, so
        // callers must pass only those.
        val action = action as ExtendedSetMarker
        when {
            action is CardAction2.AddCard -> {
                // A card added through Google Pay is the tracked ride's; else the add-card screen opens for it.
                val isPayEnabled = { _: com.ixratia.app.obj.PaymentMethod -> PaymentAction3.AddCardSuccess(rideContext) }
                val onGooglePayError = { PaymentAction3.OpenAddCard(rideContext) }
                stateUpdater.handleGooglePayState(appState, isPayEnabled, onGooglePayError)
                return true
            }

            action == CardAction2.CallDriver -> {
                val showPhoneDialog = ::showPhoneDialog
                appState.getTrackedOrder(rideContext)?.let { ride ->
                    ride.driver?.let { driver ->
                        val phone = driver.relay_phone
                            ?: driver.phone
                        phone?.number?.let { phoneNumber -> showPhoneDialog(ride, phoneNumber) }
                    }
                }
                return true
            }

            action is RouteCatalogState.Closed -> {
                if (action.context == rideContext) {
                    val withTestTagz = requireNotNull(appState.getTrackedOrder(rideContext))

                    // Destructures into the pickup, dropoff and stop targets, in that order; only
                    // the pickup target is non-null.
                    action.newSiteTargets.let { (pickupTarget, dropoffTarget, stopsTargetz) ->
                        val pickupChanged = withTestTagz.pickup != pickupTarget.site
                        val stopsTarget = stopsTargetz
                        // Null stop targets are dropped, and stops stays null when there is no
                        // stop list at all.
                        val stops = stopsTarget?.mapNotNull { it?.site }
                        val dropoffChanged = withTestTagz.dropoff != dropoffTarget?.site
                        // This is list equality, so reordering stops counts as a change, and a
                        // null list on the ride differs from an empty target list.
                        val stopsChanged = withTestTagz.stops != stops
                        // Checks run from most to fewest changed parts, so each combination maps
                        // to one request; e.g. pickup and dropoff changed with stops unchanged
                        // yields PickupAndDropoff.
                        val request = when {
                            pickupChanged && stopsChanged && dropoffChanged -> RouteChangeRequest.ChangeAll(pickupTarget.site, stops, dropoffTarget?.site)
                            pickupChanged && dropoffChanged -> RouteChangeRequest.PickupAndDropoff(pickupTarget.site, dropoffTarget?.site)
                            pickupChanged && stopsChanged -> RouteChangeRequest.PickupAndStops(pickupTarget.site, stops)
                            dropoffChanged && stopsChanged -> RouteChangeRequest.DropoffAndStops(dropoffTarget?.site, stops)
                            pickupChanged -> RouteChangeRequest.Pickup(pickupTarget.site)
                            dropoffChanged -> RouteChangeRequest.Dropoff(dropoffTarget?.site)
                            stopsChanged -> RouteChangeRequest.Stops(stops)
                            else -> null
                        }
                        // Nothing is dispatched when no part changed.
                        request?.let { dispatch(OrderAction.ChangeRoute(rideContext, withTestTagz.id, it)) }
                    }
                }
            }

            action is CardAction2.AdjustPickupTime -> {
                val resolvedRide = requireNotNull(appState.getTrackedOrder(rideContext))
                // Dispatched before the service load starts, so it precedes whichever result the
                // callback dispatches.
                dispatch(LoadingActions.emptyResult())
                // Success feeds the offers back into this handler as ServicesForOrderLoaded;
                // failure is converted with toError and dispatched as an error result.
                val completionHandler = { result: kotlin.Result<ServiceOffers> ->
                    result.fold({ dispatch(CardAction2.ServicesForOrderLoaded(it)) }, { dispatch(LoadingActions.errorResult(it.toError())) })
                }
                rideRequester.loadServices(resolvedRide.service?.id, resolvedRide.pickup.position, resolvedRide.stops?.map { it.position }, resolvedRide.dropoff?.position, null, null, null, null, null, completionHandler)
                return true
            }

            action is CardAction2.ServicesForOrderLoaded -> {
                val resolvedRide = requireNotNull(appState.getTrackedOrder(rideContext))
                // A missing matching offer, or an offer with no earliest reservation, shows the
                // unadjustable message instead of the picker.
                val selectedService = ServiceOffers.find(action.services, resolvedRide.service?.id)
                val earliestReservation = selectedService?.service_availability?.earliest_reservation
                if (selectedService != null && earliestReservation != null) {
                    // The ride's own service offset wins; the offer's service offset is the
                    // fallback.
                    val zoneOffset = (resolvedRide.service?.zoneOffset() ?: selectedService.service.zoneOffset())
                    // Converts to wall-clock time at a fixed offset; e.g. 12:00Z with offset
                    // +03:00 gives 15:00 local.
                    val pickupInstant = resolvedRide.pickupAtInstant?.toLocalDateTime(FixedOffsetTimeZone(zoneOffset.toKotlinUtcOffset()))
                    if (pickupInstant == null) {
                        Logger.warn("PickupTimeUnadjustable: pickupTime is null")
                        showPickupTimeUnadjustable()
                    } else {
                        dispatch(UiAction.PickupTimePicker(PickupTimeRequest(rideContext, pickupInstant, selectedService)))
                    }
                } else {
                    showPickupTimeUnadjustable()
                }
            }

            action is PickupTimeAction.PickupTimeSelected -> {
                if (action.context == rideContext) {
                    val resolvedRide = requireNotNull(appState.getTrackedOrder(rideContext))
                    dispatch(OrderAction.ChangePickupAt(resolvedRide.id, action.pickupTime))
                }
            }

            action is NoOpEffect -> {
                // Dispatches only when the draft text differs from its initial comment; with no
                // draft both sides are null and nothing is sent.
                val currentTariff = getCommentDraft(appState)
                val currentComment = currentTariff?.currentCommentText
                if (currentComment != currentTariff?.initialComment) {
                    val payload = FullComment.from(currentComment, currentTariff?.currentCommentId)
                    val name = getRideName(appState)
                    dispatch(OrderAction.ChangeComment(rideContext, name, payload))
                }
            }

            action is ReferenceDoneEffect -> {
                val currentTariff = getCommentDraft(appState)
                val currentComment = currentTariff?.currentCommentText
                if (currentComment != currentTariff?.initialComment) {
                    // A cleared draft is sent as an empty string; e.g. initial "Gate 4" and
                    // current null dispatches "".
                    val comment: String = currentComment ?: ""
                    dispatch(OrderAction.ChangeReference(rideContext, getRideName(appState), comment))
                }
            }

            action is CardAction2.SelectPaymentMethodDone -> {
                dispatch(OrderAction.ChangePaymentMethod(rideContext, getRideName(appState), action.newPaymentMethodId, action.analyticsPreviousPaymentMethodId))
            }

            action is PaymentAction3.AddCardSuccess -> {
                // Neither this branch nor ShowOrderPayments checks the action's context; the alias
                // is null when there is no ride, payment, method or converted id.
                val resolvedRide = appState.getTrackedOrder(rideContext)
                val alias = resolvedRide?.payment?.paymentMethod?.let { it.toFullPaymentMethod()?.id }
                dispatch(UiAction.SelectPaymentMethodForActiveRide(rideContext, alias))
            }

            action is AppAction.ShowOrderPayments -> {
                val resolvedRide = appState.getTrackedOrder(rideContext)
                val alias = resolvedRide?.payment?.paymentMethod?.let { it.toFullPaymentMethod()?.id }
                dispatch(UiAction.SelectPaymentMethodForActiveRide(rideContext, alias))
            }

            action == CardAction2.CopyLicensePlateToClipboard -> {
                // Throws when the ride is untracked; a ride without a vehicle returns true without
                // copying.
                val ride = requireNotNull(appState.getTrackedOrder(rideContext))
                val vehicle = ride.vehicle ?: return true
                val label = VehicleFormatter.formatLabel(vehicle, ", ")
                ClipboardUtils.copyToClipboard(context, label, "com.ixratia.wheely.text")
                // From API 33 the system shows its own clipboard confirmation, so the toast is
                // posted only below that level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return true
                }
                AppEvents.dispatch(ShowToastEvent(ToastNotification(context.getString(R.string.active_ride_sheet_number_copy_notification))))
                return true
            }

            action is ScreenAction4.RequestOpenMap -> {
                if (action.context == rideContext) {
                    val currentRide = appState.getTrackedOrder(rideContext) ?: return true
                    when {
                        // A pickup pick is opened only when the ride has a pickup_adjust;
                        // otherwise the branch returns without dispatching.
                        action.routePointType == CatalogSession.PICKUP && currentRide.pickup_adjust == null -> return true
                        else -> {
                            val pickupTime = currentRide.pickupAtInstant
                            // The list is pickup, stops, dropoff, indexed by ordinal; e.g. with
                            // two stops ordinal 3 is the dropoff, and ordinal 4 finds nothing and
                            // returns.
                            val locations = mutableListOf(currentRide.pickup)
                            currentRide.stops?.forEach(locations::add)
                            currentRide.dropoff?.let(locations::add)
                            val location = locations.getOrNull(action.routePointType.ordinal) ?: return true
                            val mapTarget = SiteState(SearchOrigin.RegularOrigin(location))
                            // pickupAdjust is forwarded only for pickup picks, and the pickup time
                            // goes along for zone filtering.
                            dispatch(
                                PaymentAction3.OpenPickOnMap(
                                    context = rideContext,
                                    siteState = mapTarget,
                                    mapTargetPosition = location.position,
                                    routePointType = action.routePointType,
                                    timeSensitiveZonesFilteringTime = pickupTime,
                                    pickupAdjust = currentRide.pickup_adjust.takeIf { action.routePointType == CatalogSession.PICKUP }
                                )
                            )
                        }
                    }
                    return true
                }
            }

            action is PaymentAction3.SiteTargetPickedOnMap -> if (action.context == rideContext) {
                val currentRide = requireNotNull(appState.getTrackedOrder(rideContext))
                // The rebuilt route leaves out the pickup and holds only the stops and dropoff.
                val currentRoute: MutableList<Place.Site> = mutableListOf()
                val oldStops = currentRide.stops
                val targetSite = action.siteTarget
                val selectedRoutePoint = action.routePointType
                // A stop is replaced when its index plus one equals the ordinal, matching the list
                // built for RequestOpenMap.
                oldStops?.forEachIndexed { index, geoPoint ->
                    if (index + 1 == selectedRoutePoint.ordinal) currentRoute.add(targetSite.site) else currentRoute.add(geoPoint)
                }
                val dropoff = currentRide.dropoff
                if (dropoff != null) {
                    // Ordinal stops.size + 1 addresses the dropoff; e.g. with two stops, ordinal 3
                    // replaces it.
                    if (selectedRoutePoint.ordinal == (currentRide.stops?.size ?: 0) + 1) {
                        currentRoute.add(targetSite.site)
                    } else {
                        currentRoute.add(dropoff)
                    }
                }
                // Example: stops [A, B], dropoff D, ordinal 1 and target X give [X, B, D]; X
                // differs from D, so Stops([X, B]) is requested.
                val newRoute = currentRoute.toList()
                val routeChangeRequest: RouteChangeRequest? =
                    if (selectedRoutePoint == CatalogSession.PICKUP) {
                        RouteChangeRequest.Pickup(targetSite.site)
                    } else {
                        // last() throws NoSuchElementException when the ride has neither stops nor
                        // a dropoff.
                        if (targetSite.site == newRoute.last()) {
                            RouteChangeRequest.Dropoff(targetSite.site)
                        } else if (newRoute.size > 1) {
                            RouteChangeRequest.Stops(newRoute.dropLast(1))
                        } else null
                    }
                if (routeChangeRequest != null) {
                    dispatch(OrderAction.ChangeRoute(rideContext, currentRide.id, routeChangeRequest))
                }
            }
        }
        return false
    }

    /**
     * Throws IllegalArgumentException with the same message requireNotNull gives when there is no
     * tracking state or orderId.
     */
    private fun getRideName(appState: AppState) = appState.getTrackingState(rideContext)?.orderId ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Written from its caller (the call branch; the first commit's lambda is lost): offers to call the chauffeur's
     * number, the ride's id with it (UiAction.ShowPhoneNumber, which the bottom sheet slice turns into
     * Action4.CallNumber).
     */
    private fun showPhoneDialog(ride: Order, phoneNumber: String) {
        dispatch(UiAction.ShowPhoneNumber(phoneNumber, ride.id))
    }


    /**
     * Used by ServicesForOrderLoaded both when the offer or reservation is missing and when the
     * pickup time is missing.
     */
    private fun showPickupTimeUnadjustable() {
        val defaultMessage = Message3(message = MessageText.Resource(R.string.active_ride_pickup_time_unadjustable))
        dispatch(ScreenAction.ShowMessage(defaultMessage))
    }
}
