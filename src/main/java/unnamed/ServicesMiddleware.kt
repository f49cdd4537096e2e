/*
 * Keeps a ride context's list of service offers in sync with the booking state by answering redux
 * actions in isRelevant. Route, map, time, payment, flight and journey actions become a services
 * request through dispatchRequest, whose defaults fill every field that the action does not change
 * from the current AppState. Results come back through onResult as ServicesLoaded or
 * ServiceState.Failed. ServicesLoaded then picks an offer and sets the arrival time. After each
 * result a ServiceChanged is posted after the timeout, so the list keeps refreshing until
 * clearPending cancels the posted callback, any debounced map task and the interactor's running
 * job.
 */
package unnamed

import com.ixratia.app.obj.LongJourney
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.ServiceOffers
import com.ixratia.app.obj.findLongJourneyOption
import com.ixratia.app.obj.fixedOffset
import com.ixratia.app.obj.isDelivery
import com.ixratia.commons.remote.errors.toError
import kotlin.time.Duration.Companion.seconds

class ServicesMiddleware(
    private val rideContext: RideContext,
    private val preferences: AppPreferences,
    private val servicesInteractor: ServicesInteractor,
    private val errandServicesInteractor: ErrandServicesInteractor
) : ReduxComponent<Action, State>() {

    /**
     * Pairs the absolute pickup instant with the local arrival time, so that a request sends both
     * or, when the whole value is null, neither.
     */
    private data class FlightOrPickupTimes(val pickupAt: TimeInstant?, val pickupAtLocal: ArrivalTime?)

    private val queue = MainHandlerFactory()
    /**
     * Delay after each services result before serviceCallback asks for a fresh list.
     */
    private val timeout = 7.seconds
    /**
     * The debounced gesture request waiting on the queue, kept so that a newer gesture or
     * clearPending can remove it.
     */
    private var pendingRequest: Runnable? = null

    /**
     * Drops any refresh, gesture task or load left from before, so a restarted component does not
     * get a stale result.
     */
    override fun onStart() {
        clearPending()
    }

    override fun isRelevant(action: Action, state: State): Boolean {
        // Both casts throw if the store sends another action or state type.
        action as MapAction
        state as AppState
        // ClearServices is handled before the context filter, so it stops pending work in every
        // ride context.
        if (action is ClearServices) {
            clearPending()
            return false
        }
        // Only lifecycle events and actions of this ride context are handled
        if (action !is LifecycleEvent && (action as? ActionComponent)?.context != rideContext) return false
        when (action) {
            is RouteAction.ContextSwitched -> dispatch(ServicesAction.RefreshServices(action.context))
            is ServicesAction.RefreshServices -> {
                // A refresh only loads while the activity is resumed; OnResume loads again later,
                // so requests are not sent in the background.
                if (state.activityLifecycleState is LifecycleState.ResumedState) {
                    requestServices(state)
                }
            }
            is LifecycleEvent.OnResume -> {
                // Uses requestServices rather than dispatchRequest, so no Loading state is
                // dispatched and nothing pending is cleared first.
                requestServices(state)
                return false
            }
            is LifecycleEvent.OnPause -> {
                clearPending()
                return false
            }
            is ServiceAddActions.ServiceAddRequest -> {
                // The service change check runs before the id is stored, so it compares against
                // the id that was in use before the selection.
                handleServiceChange(state, action.serviceId)
                storeServiceId(action.serviceId)
                return false
            }
            is ServiceNavigation.SelectService -> {
                handleServiceChange(state, action.serviceId)
                storeServiceId(action.serviceId)
                return false
            }
            is ServiceState.Failed -> {
                // A failed load leaves no offer to convert the flight arrival with, so a
                // flight-derived arrival is dropped.
                if (state.getRideStateAsActive(rideContext)?.flightInfo != null) {
                    dispatch(ArrivalAction.Cleared)
                }
                return false
            }
            is ServicesAction.ServicesLoaded -> {
                // Throws if this context has no ride info.
                val rideInfo = checkNotNull(state.getRideInfo(rideContext))
                // The ride's own choice wins over the stored preference, and the preference is
                // only written when it is still empty.
                val selectedServiceId = rideInfo.selectedServiceId ?: preferences.selectedServiceId
                if (preferences.selectedServiceId == null) {
                    preferences.selectedServiceId = selectedServiceId
                }

                // Filter out delivery services
                val offerServices = action.serviceOffers.services.filter { !it.service.isDelivery }

                // Searched among non-delivery offers only; a null result means no usable offer,
                // which is reported as NoCoverage.
                val selectedOffer = findServiceByIdOrAvailable(
                    selectedServiceId,
                    action.serviceOffers.default_service_id,
                    offerServices
                )

                if (selectedOffer == null) {
                    dispatch(ServiceState.Failed(CoverageState.NoCoverage, rideContext))
                } else {
                    val activeRideState = state.getRideStateAsActive(rideContext)
                    // A set pickup time conflicts with an offer that only accepts ASAP or is
                    // unavailable by labels or time; then the state is Refreshed instead of Loaded
                    // and the arrival is cleared below.
                    val needsReload = (
                        activeRideState?.pickupTime != null &&
                            (selectedOffer.acceptsOnlyAsap() || selectedOffer.unavailableByLabelsOrTime())
                        )
                    dispatch(
                        if (!needsReload) {
                            ServiceState.Loaded(
                                offerServices,
                                selectedOffer.service.id,
                                action.serviceOffers.default_service_id,
                                rideContext
                            )
                        } else {
                            ServiceState.Refreshed(
                                offerServices,
                                selectedOffer.service.id,
                                action.serviceOffers.default_service_id,
                                rideContext
                            )
                        }
                    )

                    val user = checkNotNull(state.getOrderUser())
                    // The deeplink picker opens only when the originally selected id is in the
                    // full offer list (delivery included), the ride asks for it and the user has
                    // no debt; checkNotNull throws if there is no order user.
                    if (ServiceOffers.find(action.serviceOffers, selectedServiceId) != null &&
                        rideInfo.showServicePickerForDeeplink &&
                        !user.hasDebt()
                    ) {
                        dispatch(ServiceNavigation.OpenFromDeeplink(rideContext, selectedOffer.service.id))
                    }
                    val pickupInstant = state.getRideStateAsActive(rideContext)?.flightInfo
                    if (pickupInstant != null) {
                        if (!needsReload) {
                            // Converts the flight's instant into the selected service's fixed
                            // offset. Set is dispatched only on a change, because the
                            // ArrivalAction.Set branch below sends a new request, and sending it
                            // for an equal time would repeat the load.
                            val localArrival = pickupInstant.toLocalDateTime(
                                selectedOffer.service.fixedOffset()
                            )
                            if (localArrival != activeRideState?.pickupTime) {
                                dispatch(ArrivalAction.Set(localArrival, rideContext))
                            }
                        } else {
                            dispatch(ArrivalAction.Cleared)
                        }
                    }
                }
            }
            is ServicesAction.ServiceSelected -> {
                // Picks the offer again from the offers already stored in ride info; if none is
                // found nothing is dispatched.
                val rideInfo = checkNotNull(state.getRideInfo(rideContext))
                val selectedOffer = findServiceByIdOrAvailable(
                    action.serviceId,
                    rideInfo.defaultServiceId,
                    rideInfo.services
                )
                if (selectedOffer != null) {
                    val activeRideState = state.getRideStateAsActive(rideContext)
                    val needsReload = (
                        activeRideState?.pickupTime != null &&
                            (selectedOffer.acceptsOnlyAsap() || selectedOffer.unavailableByLabelsOrTime())
                        )
                    dispatch(
                        if (!needsReload) {
                            ServiceState.Selected(selectedOffer.service.id)
                        } else {
                            // The same conflict rule as for ServicesLoaded decides whether the
                            // selection also clears the pickup time.
                            ServiceState.SelectedClearPickupAt(selectedOffer.service.id)
                        }
                    )
                }
            }
            is ErrandsAction.ReloadErrandServices -> {
                // Errand services only reload when the map has a pickup site.
                val point = state.getMapState(rideContext)?.pickupState?.site
                if (point != null) {
                    requestPosition(state, point)
                }
                return false
            }
            is ScopeOwner -> {
                when (action) {
                    is RouteAction.RouteUpdated -> {
                        // The ride id serves as the service id whose offset converts the local
                        // arrival; flight data, when present, wins over both values.
                        val rideId = state.getRideId(rideContext)
                        val arrival = action.arrival
                        val flightInfo = action.flight
                        val pickupTimes = FlightOrPickupTimes(
                            flightInfo?.instantArrival ?: computeInstantArrival(state, rideId, arrival),
                            flightInfo?.localArrival ?: arrival
                        )
                        val duration = findJourneyDuration(state, action.journeyKey, rideId)
                        dispatchRequest(
                            state,
                            endPoint = action.start.site,
                            destination = action.stop?.site,
                            pickupTimes = pickupTimes,
                            journeyDuration = duration
                        )
                    }
                    is BookingEvent.SiteTargetPickedOnMap -> {
                        // Use the stop sequence builder to get the correct stops
                        val rideState = state.getRideStateAsActive(rideContext) ?: return false
                        // The action builds start, stops and destination from the current ride
                        // state; with no destination no request is sent.
                        val (startPoint, stops, destination) = action.buildStopSequence(rideState)

                        if (destination != null) {
                            dispatchRequest(
                                state,
                                endPoint = startPoint.site,
                                stops = stops?.map { it.site },
                                destination = destination.site
                            )
                        }
                    }
                    is MapMovement.MapSiteMovement -> {
                        // Map movements made by gesture are debounced
                        val siteTarget = state.getMapState(rideContext) ?: return false
                        // Point priority: the new site target, then for non-gesture moves the
                        // current pickup target, and finally a bare site at the raw map position.
                        val point = action.newSiteTarget?.site
                            ?: (if (!action.byGesture) siteTarget.pickupState.siteTarget?.site else null)
                            ?: Place.Site(position = action.position)
                        if (action.byGesture) {
                            // Each gesture replaces the previous delayed task, so only the last
                            // position in a burst is requested. The task captures this state
                            // snapshot, not the state at the time it runs.
                            pendingRequest?.let { queue.removeCallbacks(it) }
                            val task = Runnable {
                                dispatchRequest(state, endPoint = point, destination = null)
                                requestPosition(state, point)
                            }
                            pendingRequest = task
                            queue.postDelayed(task, DefaultDelays.defaultDelay.inWholeMilliseconds)
                        } else {
                            dispatchRequest(state, endPoint = point, destination = null)
                            requestPosition(state, point)
                        }
                    }
                    is ArrivalAction.Set -> {
                        dispatchRequest(state, pickupTimes = buildArrivalTimes(state, arrivalTime = action.arrival))
                    }
                    is BookingEvent.SelectPickupTimeAfter -> {
                        // Time-after selections count from now, so the arrival is now plus the
                        // duration, shown in the given service offset.
                        val now = TimeInstant.now()
                        dispatchRequest(
                            state,
                            pickupTimes = buildArrivalTimes(
                                state,
                                arrivalTime = (now + action.duration).toLocalDateTime(action.serviceOffset)
                            )
                        )
                    }
                    is PickupTimeAction.PickupTimeSelected -> {
                        dispatchRequest(state, pickupTimes = buildArrivalTimes(state, arrivalTime = action.pickupTime))
                    }
                    is PickupAction.Done -> {
                        dispatchRequest(state, pickupTimes = buildArrivalTimes(state, arrivalTime = action.pickupTime))
                    }
                    is BookingEvent.ClearFlightData -> {
                        // Throws if there is no active ride state. It builds the times from
                        // pickupTime alone because buildArrivalTimes would still prefer the
                        // flight's arrival.
                        val rideState = requireNotNull(state.getRideStateAsActive(rideContext))
                        val rideId = state.getRideId(rideContext)
                        val pickupTime = rideState.pickupTime
                        dispatchRequest(
                            state,
                            pickupTimes = FlightOrPickupTimes(computeInstantArrival(state, rideId, pickupTime), pickupTime)
                        )
                    }
                    is TimeSelection.Chosen -> dispatchRequest(state, endPoint = action.target.point)
                    // A flight picked in the airport pickup (the first commit's FlightSelection.Selected, its route's
                    // point the pickup's site) asks for the services at its pickup for its arrival.
                    is FlightPickerAction.FlightSelected -> {
                        val endPoint = action.pickup.site
                        val flightInfo = action.flight
                        dispatchRequest(
                            state,
                            endPoint = endPoint,
                            pickupTimes = FlightOrPickupTimes(flightInfo.instantArrival, flightInfo.localArrival)
                        )
                    }
                    // A catalog route change (CatalogRouteAction) asks for the new route's services.
                    is AuthClient -> {
                        // No new services are asked for while the ride is being tracked; stops
                        // that are null or have no site are dropped.
                        if (state.getTrackingState(rideContext) != null) return false
                        val stops = action.newSiteTargets.stops?.mapNotNull { it?.site }
                        dispatchRequest(
                            state,
                            endPoint = action.newSiteTargets.pickup.site,
                            stops = stops,
                            destination = action.newSiteTargets.dropoff?.site
                        )
                    }
                    is RebookRide -> {
                        val screen = action.data
                        // getTitle is used as the service id here: it is stored as the preference
                        // and sent as the request's service id.
                        screen.getTitle()?.let { storeServiceId(it) }
                        dispatchRequest(
                            state,
                            endPoint = screen.getSelectedAccount().site,
                            destination = screen.getDestination()?.site,
                            serviceId = screen.getTitle()
                        )
                    }
                    is BookingEvent.OnPaymentMethodChanged -> {
                        val user = state.getOrderUser()
                        // The payment type is looked up only when both the user and the action's
                        // method id exist; otherwise it is sent as null.
                        val paymentMethod = user?.let { action.paymentMethodId?.let { id -> user.getPreferredPaymentMethod(id) } }
                        dispatchRequest(state, preferredPaymentMethodId = action.paymentMethodId, paymentType = paymentMethod?.type)
                    }
                    is ExtendedUserHolder -> {
                        val preferredPaymentMethodId = action.extendedUser.preferredPaymentMethodId
                        val paymentMethod = preferredPaymentMethodId?.let {
                            action.extendedUser.user.getPreferredPaymentMethod(it)
                        }
                        dispatchRequest(
                            state,
                            preferredPaymentMethodId = preferredPaymentMethodId,
                            paymentType = paymentMethod?.type
                        )
                    }
                    is BookingEvent.SelectJourneyOption -> {
                        dispatchRequest(state, journeyDuration = findJourneyDuration(state, action.option))
                    }
                    is BookingEvent.ClearJourneyOption -> {
                        // An explicit null overrides the default, which would otherwise read the
                        // journey option still held in state.
                        dispatchRequest(state, journeyDuration = null)
                    }
                    is ServicesAction.ServiceChanged -> dispatchRequest(state)
                    is OpenHub -> dispatchRequest(state, pickupTimes = null)
                    else -> {}
                }
                // Actions routed through the ScopeOwner branch, handled or not, return false; only
                // the cases that break out of the outer when reach the true below.
                return false
            }
            else -> return false
        }
        return true
    }

    /**
     * Matches by id but rejects an offer that is not available by labels; a null id matches only
     * an offer whose id is null.
     */
    private fun findServiceById(id: String?, offers: List<ServiceOffer>): ServiceOffer? {
        return offers.find { it.service.id == id }
            ?.takeIf { it.service.isAvailableByLabels() }
    }

    private fun findServiceByIdOrAvailable(
        id: String?,
        defaultServiceId: String?,
        offers: List<ServiceOffer>
    ): ServiceOffer? {
        // Fallback order: the requested id, the default id, the first offer available by labels,
        // and lastly the default offer even if it is unavailable. Example: offers A (unavailable)
        // and B (available) with id A and default A gives B; if both were unavailable it gives A.
        // An empty list gives null.
        return findServiceById(id, offers)
            ?: findServiceById(defaultServiceId, offers)
            ?: offers
            .firstOrNull { it.service.isAvailableByLabels() }
            ?: offers
            .firstOrNull { it.service.id == defaultServiceId }
    }

    /**
     * Asks for new services only when the chosen id differs from the current one and that service
     * has a duration for the ride's current long journey option, because the journey duration sent
     * depends on the service.
     */
    private fun handleServiceChange(
        stateAtServiceSelected: AppState,
        userSelectedServiceId: String
    ) {
        val rideId = stateAtServiceSelected.getRideId(rideContext)
        if (rideId != userSelectedServiceId &&
            findJourneyDuration(stateAtServiceSelected, serviceId = userSelectedServiceId) != null
        ) {
            dispatch(ServicesAction.ServiceChanged(rideContext))
        }
    }

    /**
     * Returns null when the service id or arrival is missing or the service is not in ride info;
     * otherwise it reads the local arrival in that service's fixed offset.
     */
    private fun computeInstantArrival(
        state: AppState,
        serviceId: String?,
        arrivalTime: ArrivalTime?
    ): TimeInstant? {
        val offer = if (serviceId != null) state.getRideInfo(rideContext)?.findService(serviceId) else null
        return if (offer != null && arrivalTime != null) {
            arrivalTime.toInstant(offer.service.fixedOffset())
        } else {
            null
        }
    }

    /**
     * Defaults read the current journey option and ride id; a missing key, id, service or matching
     * option gives null, and a match gives its duration in minutes.
     */
    private fun findJourneyDuration(
        state: AppState,
        longJourneyKey: LongJourney.LongJourneyKey? = state.getRideStateAsActive(rideContext)?.longJourneyOption,
        serviceId: String? = state.getRideId(rideContext)
    ): Int? {
        return if (longJourneyKey == null || serviceId == null) {
            null
        } else {
            state.getRideInfo(rideContext)
                ?.findService(serviceId)
                ?.service
                ?.findLongJourneyOption(longJourneyKey)
                ?.duration_min
        }
    }

    /**
     * Null without an active ride. Flight times beat the given or stored pickup time, and the
     * result is null unless both the instant and the local time are known; for example, a pickup
     * time whose service is not in ride info gives no instant and so no times.
     */
    private fun buildArrivalTimes(
        state: AppState,
        serviceId: String? = state.getRideId(rideContext),
        arrivalTime: ArrivalTime? = null
    ): FlightOrPickupTimes? {
        return state.getRideStateAsActive(rideContext)?.let { requestedRide ->
            val arrival = arrivalTime ?: requestedRide.pickupTime
            val arrivalFlight = requestedRide.flight
            val pickupAt = arrivalFlight?.instantArrival
                ?: computeInstantArrival(state, serviceId, arrival)
            val pickupAtLocal = arrivalFlight?.localArrival ?: arrival
            pickupAt?.let { pickupInstant -> pickupAtLocal?.let { FlightOrPickupTimes(pickupInstant, it) } }
        }
    }

    /**
     * Every parameter defaults to the current state, so a caller passes only what its action
     * changed; the later defaults (pickupTimes, journeyDuration) use the serviceId actually
     * passed.
     */
    private fun dispatchRequest(
        state: AppState,
        serviceId: String? = state.getRideId(rideContext) ?: preferences.selectedServiceId,
        endPoint: Place.Site? = state.getRideEndPoint(rideContext),
        stops: List<Place.Site>? = state.getStopPoints(rideContext),
        destination: Place.Site? = state.getRideDestination(rideContext),
        pickupTimes: FlightOrPickupTimes? = buildArrivalTimes(state, serviceId),
        preferredPaymentMethodId: String? = state.getOrderDetails()?.paymentMethod?.id,
        paymentType: String? = state.getOrderDetails()?.paymentMethod?.type,
        journeyDuration: Int? = findJourneyDuration(state, serviceId = serviceId)
    ) {
        // Cancelling first lets the newest request replace any in-flight load and any scheduled
        // refresh. Without an endpoint nothing is requested and no Loading is shown.
        clearPending()
        if (endPoint != null) {
            dispatch(ServiceState.Loading(rideContext))
            servicesInteractor.loadServices(
                serviceId = serviceId,
                startPoint = endPoint.position,
                stops = stops?.map { it.position },
                destination = destination?.position,
                pickupAt = pickupTimes?.pickupAt,
                pickupAtLocal = pickupTimes?.pickupAtLocal,
                journeyDuration = journeyDuration,
                preferredPaymentMethodId = preferredPaymentMethodId,
                paymentType = paymentType,
                callback = this::onResult
            )
        }
    }

    /**
     * Builds the same request from state as dispatchRequest's defaults, but sends it without
     * clearing pending work or dispatching Loading. checkNotNull throws when there are no order
     * details, and a missing endpoint skips the request.
     */
    private fun requestServices(state: AppState) {
        val endPoint = state.getRideEndPoint(rideContext) ?: return
        val serviceId = state.getRideId(rideContext) ?: preferences.selectedServiceId
        val paymentMethod = checkNotNull(state.getOrderDetails()).paymentMethod
        val pickUpTimes = buildArrivalTimes(state, serviceId)
        val stops = state.getStopPoints(rideContext)
        val destination = state.getRideDestination(rideContext)
        val pickupAt = pickUpTimes?.pickupAt
        val pickupAtLocal = pickUpTimes?.pickupAtLocal
        val preferredPaymentMethodId = paymentMethod?.id
        val paymentType = paymentMethod?.type
        val journeyDuration = findJourneyDuration(state, serviceId = serviceId)
        servicesInteractor.loadServices(
            serviceId = serviceId,
            startPoint = endPoint.position,
            stops = stops?.map { it.position },
            destination = destination?.position,
            pickupAt = pickupAt,
            pickupAtLocal = pickupAtLocal,
            preferredPaymentMethodId = preferredPaymentMethodId,
            paymentType = paymentType,
            journeyDuration = journeyDuration,
            callback = this::onResult
        )
    }

    /**
     * Loads errand services at the given position with the order's payment method, and reports the
     * result to this ride context; checkNotNull throws when there are no order details.
     */
    private fun requestPosition(state: AppState, position: Place.Site) {
        val paymentMethod = checkNotNull(state.getOrderDetails()).paymentMethod
        errandServicesInteractor.loadErrandServices(
            position.position,
            null,
            paymentMethod?.id,
            paymentMethod?.type,
            null,
            null
        ) { result -> dispatch(ErrandsAction.ErrandServicesLoaded(result, rideContext)) }
    }

    private fun onResult(result: kotlin.Result<ServiceOffers>) {
        // A success and a failure each dispatch exactly one action.
        result.onSuccess { dispatch(ServicesAction.ServicesLoaded(it, rideContext)) }
        result.exceptionOrNull()?.let {
            val error = it.toError()
            // Only the no_coverage_without_city error counts as no coverage; any other error is
            // logged by type and reported as covered.
            val sampleBaseServiceId = when {
                error.contains("no_coverage_without_city") ->
                    CoverageState.NoCoverage
                else -> {
                    Logger.log(error.type.toString())
                    CoverageState.Covered()
                }
            }

            dispatch(ServiceState.Failed(sampleBaseServiceId, rideContext))
        }
        // Runs after success or failure alike, so every result schedules the next refresh.
        queue.postDelayed(serviceCallback, timeout.inWholeMilliseconds)
    }

    private fun storeServiceId(serviceId: String) {
        preferences.selectedServiceId = serviceId
        // The preference is always written, but ServiceSelected is only dispatched for the default
        // ride context.
        if (rideContext == RideContext.Default) {
            dispatch(ServicesAction.ServiceSelected(serviceId))
        }
    }

    /**
     * Cancels all three sources of later results: the scheduled refresh, the debounced gesture
     * task and the running services job.
     */
    private fun clearPending() {
        queue.removeCallbacks(serviceCallback)
        pendingRequest?.let { queue.removeCallbacks(it) }
        servicesInteractor.loadServicesJob.cancel(null)
    }

    /**
     * A single shared instance, so that removeCallbacks in clearPending finds the same Runnable
     * that onResult posted.
     */
    private val serviceCallback: Runnable = Runnable { dispatch(ServicesAction.ServiceChanged(rideContext)) }

    override fun toString(): String = "ServicesMiddleware"
}
