/*
 * Turns booking actions for one ride context into follow-up dispatches. isRelevant checks the
 * action's context first. For an order check it either re-targets pickup or dropoff inside
 * time-sensitive zones, opens the debt sheet, asks for a payment method, or builds and dispatches
 * an OrderConfirmRequest. Errand confirmation, payment method selection and the add-card row are
 * handled in the same when. findAlternateSiteTarget does the re-targeting, and RouteTarget carries
 * its pickup, dropoff or both results with the zone filtering time.
 */
package unnamed

import com.ixratia.app.obj.Passenger
import com.ixratia.app.obj.PickupDetails
import com.ixratia.app.obj.findLongJourneyOption
import com.ixratia.app.obj.fixedOffset
import java.time.Instant

/**
 * Bound to one rideContext: actions that carry any other context return false before anything is
 * dispatched.
 */
class RideActionHandler(
    val rideContext: RideContext,
    private val googlePayGate: GooglePayGate,
) : ReduxComponent<Action, State>() {

    // Places closer than this are treated as the same snapping site.
    val snapDistanceMeters = 3.0

    /**
     * The casts throw ClassCastException for any action that is not a RideContextAction or any
     * state that is not AppState. Every handled branch and every foreign context returns false;
     * only actions of this context that match no branch return true.
     */
    override fun isRelevant(action: Action, state: State): Boolean {
        action as RideContextAction
        state as AppState

        // A matching action type for another ride stops here with false and no dispatch.
        if (action.context != rideContext) return false

        when (action) {
            is ScreenAction4.CheckOrder -> {
                // Each checkNotNull throws IllegalStateException if the service, route target,
                // pickup site, active ride state or service id is missing, so CheckOrder can only
                // run once all of them are in state.
                val service = checkNotNull(state.getService(rideContext))
                val siteTarget = checkNotNull(state.getRouteData(rideContext)?.siteTarget)
                val pickupStop = checkNotNull(siteTarget.site)
                val rideState = checkNotNull(state.getRideStateAsActive(rideContext))
                val serviceId = checkNotNull(service.service.id)
                val flight = rideState.flight
                // An explicit pickup time wins over the flight's local arrival. If both are null,
                // the order is sent unscheduled and isPrebook is false.
                val pickupTime = rideState.pickupTime ?: flight?.localArrival
                val orderDetails = checkNotNull(state.getOrderDetails())
                // Null when the ride has no stops; an empty list stays empty and is sent as an
                // empty ArrayList.
                val stopovers = rideState.stops?.map { it.site }
                // Pickup and dropoff inside time-sensitive zones may need to be moved to another site
                val updatedSiteTarget2 = if (siteTarget is SearchOrigin.ZonedOrigin || rideState.dropoff is SearchOrigin.ZonedOrigin) {
                    // Converts the local pickup time to an instant with the service's fixed
                    // offset, giving null without a pickup time. That null is what goes into the
                    // RouteTarget, while the zone search on the next line falls back to the
                    // current instant.
                    val filteringTime = pickupTime?.toInstant(service.service.fixedOffset())
                    val instantTime = filteringTime ?: TimeInstant(Instant.now())
                    // Only a zoned pickup is re-targeted; a regular pickup gives null, and so does
                    // a zoned one for which findAlternateSiteTarget finds nothing new.
                    val updatedSiteTarget = (siteTarget as? SearchOrigin.ZonedOrigin)
                        ?.let { findAlternateSiteTarget(it, instantTime) }
                        ?.let { initialSiteTarget -> RouteTarget.Pickup(initialSiteTarget, filteringTime) }
                    // The dropoff is checked independently of the pickup, with the same instant.
                    val updatedDropoffSiteTarget = (rideState.dropoff as? SearchOrigin.ZonedOrigin)
                        ?.let { findAlternateSiteTarget(it, instantTime) }
                        ?.let { initialSiteTarget -> RouteTarget.Dropoff(initialSiteTarget, filteringTime) }
                    when {
                        // When both sides move, one Both carries both new targets. The pickup's
                        // filtering time is used, and it equals the dropoff's because both came
                        // from filteringTime. If neither side moves, the when yields null and the
                        // order goes on to the later checks.
                        updatedSiteTarget != null && updatedDropoffSiteTarget != null ->
                            RouteTarget.Both(
                                updatedSiteTarget.pickupInitialSiteTarget,
                                updatedDropoffSiteTarget.dropoffInitialSiteTarget,
                                updatedSiteTarget.timeSensitiveZonesFilteringTime,
                            )
                        updatedSiteTarget != null -> updatedSiteTarget
                        else -> updatedDropoffSiteTarget
                    }
                } else null
                // Checks run in this order: zone re-target, then debt, then a missing payment
                // method. Only when none of them applies is the order confirmed.
                when {
                    updatedSiteTarget2 != null -> {
                        // A route adjustment replaces the confirmation: no order is sent in this
                        // pass, and NotConfirmingAnymore follows the route event.
                        dispatch(
                            BookingEvent.RouteAdjustForTimeSensitiveZones(
                                context = rideContext,
                                pickupInitialSiteTarget = updatedSiteTarget2.pickupTarget,
                                dropoffInitialSiteTarget = updatedSiteTarget2.dropoffTarget,
                                timeSensitiveZonesFilteringTime = updatedSiteTarget2.filteringTime
                            )
                        )
                        dispatch(BookingEvent.NotConfirmingAnymore(rideContext))
                    }
                    // doAfterSuccess is a new CheckOrder for the same context with a null
                    // failedPaymentId, not the incoming action, so any failedPaymentId it carried
                    // is not kept.
                    orderDetails.user.hasDebt() -> dispatch(
                        MainScreenAction.PayDebtSheet(
                            doAfterSuccess = ScreenAction4.CheckOrder(rideContext, null),
                            context = rideContext,
                        )
                    )
                    // No order is sent without a selected payment method; ResolvePaymentMethod is
                    // dispatched instead.
                    orderDetails.selectedPaymentMethodId == null -> dispatch(ScreenAction4.ResolvePaymentMethod(rideContext))
                    else -> {
                        // Maps the ride's passenger, if any, to the request's Passenger, wrapping
                        // the phone in PhoneNumber and passing null as the third argument.
                        val passenger = rideState.passenger?.let { passenger ->
                            Passenger(passenger.name, PhoneNumber(passenger.phone), null, passenger.email)
                        }
                        // Pickup details are built only when the pickup state allows a welcome
                        // board, and then only for a meet option whose required fields are filled;
                        // otherwise the value is null.
                        val pickupDetails = if (BookingUtils.hasWelcomeBoard(rideState.pickupState)) {
                            // Board text by access state: none when disabled, the account's own
                            // text for User, a truncated passenger name for Passenger (null
                            // without a passenger), or the custom text.
                            val board = when (val wb = rideState.welcomeBoardState) {
                                AccessState.Disabled -> null
                                AccessState.User -> orderDetails.user.welcomeBoardText
                                AccessState.Passenger -> rideState.passenger?.let(AnalyticsEvents::truncatedName)
                                is AccessState.Custom -> wb.text
                            }
                            when (val pickupMeetOption = rideState.pickupMeetOption) {
                                is TravelItem.Flight -> {
                                    // A flight needs a site that accepts flight numbers and a
                                    // non-blank number. Whitespace is stripped, so "AB 123" is
                                    // sent as "AB123". Unlike the train cases, welcome_board
                                    // follows isVisible() instead of being forced to true.
                                    if (pickupStop.canHaveFlightNumber() && !StringUtils2.isBlank(pickupMeetOption.flightNumber)) {
                                        PickupDetails(
                                            welcome_board = rideState.welcomeBoardState.isVisible(),
                                            welcome_board_text = board,
                                            tracking_id = flight?.id,
                                            flight_number = pickupMeetOption.flightNumber.filterNot { it.isWhitespace() })
                                    } else null
                                }
                                is TravelItem.TrainWithNumber -> {
                                    // Train details need an enabled board, a site that takes
                                    // trains, and both number and carriage filled in. welcome_board
                                    // is then always true.
                                    if (rideState.welcomeBoardState is AccessState.Disabled || !pickupStop.canHaveTrain()
                                        || StringUtils2.isBlank(pickupMeetOption.trainNumber) || StringUtils2.isBlank(pickupMeetOption.carriageNumber)
                                    ) null
                                    else PickupDetails(
                                        welcome_board = true,
                                        welcome_board_text = board,
                                        carriage_number = pickupMeetOption.carriageNumber,
                                        train_number = pickupMeetOption.trainNumber
                                    )
                                }
                                is TravelItem.TrainWithOrigin -> {
                                    // The same rule as the numbered train, with origin and arrival
                                    // time as the required fields.
                                    if (rideState.welcomeBoardState is AccessState.Disabled || !pickupStop.canHaveTrain()
                                        || StringUtils2.isBlank(pickupMeetOption.origin) || StringUtils2.isBlank(pickupMeetOption.trainArrivalTime)
                                    ) null
                                    else PickupDetails(
                                        welcome_board = true,
                                        welcome_board_text = board,
                                        origin = pickupMeetOption.origin,
                                        arrival_time = pickupMeetOption.trainArrivalTime
                                    )
                                }
                                // No meet option means no pickup details, even when a board is
                                // allowed.
                                null -> null
                            }
                        } else null

                        // Null when no long-journey option is chosen or the service has no
                        // matching option.
                        val longJourneyDuration = rideState.longJourneyOption?.let { service.service.findLongJourneyOption(it)?.duration_min }

                        val paymentMethod = orderDetails.user.findPaymentMethodById(orderDetails.selectedPaymentMethodId)

                        // The ride's reference is sent only for invoice or corporate card methods.
                        // Any other method, or an id that matches no method, sends null.
                        val displayedReference = if (paymentMethod?.isInvoice() == true || paymentMethod?.isCorporateCard() == true) {
                            rideState.reference
                        } else null

                        // In the analytics, dropoffType falls back to AsDirected without a dropoff
                        // and hasWelcomeBoard to false without pickup details. isPrebook is true
                        // whenever a pickup time exists, whether explicit or from the flight.
                        dispatch(
                            OrderAction.ConfirmOrder(
                                context = rideContext,
                                request = OrderConfirmRequest(
                                    serviceId = serviceId,
                                    pickup = pickupStop,
                                    stops = stopovers?.let(::ArrayList),
                                    dropoff = rideState.dropoff?.site,
                                    paymentMethodId = orderDetails.selectedPaymentMethodId,
                                    pickupAtLocal = pickupTime,
                                    pickupDetails = pickupDetails,
                                    passenger = passenger,
                                    comment = rideState.comment.toFullComment(),
                                    reference = displayedReference,
                                    analyticsData = OrderConfirmationAnalyticsData(
                                        paymentMethod = orderDetails.user.findPaymentMethodById(orderDetails.selectedPaymentMethodId),
                                        pickupType = SearchTypeMapper.toSearchType(siteTarget),
                                        dropoffType = rideState.dropoff?.let(SearchTypeMapper::toSearchType)
                                            ?: SearchType.AsDirected,
                                        serviceName = service.service.title,
                                        hasPassenger = passenger != null,
                                        hasWelcomeBoard = pickupDetails?.welcome_board ?: false,
                                        isPrebook = pickupTime != null,
                                    ),
                                    publicKeyFingerprint = state.queryOrderId(),
                                    externalId = rideState.externalId,
                                    expectedDuration = longJourneyDuration,
                                    failedPaymentId = action.failedPaymentId,
                                )
                            )
                        )
                    }
                }
            }
            is ErrandsAction.ConfirmButtonPressed -> {
                // A missing route info, or later a missing payment method id, ends this branch
                // with false and no dispatch.
                val routeInfo = state.getRouteInfo(action.context)
                when {
                    routeInfo == null -> return false
                    else -> {
                        val orderDetails = checkNotNull(state.getOrderDetails())
                        val paymentMethodId = orderDetails.selectedPaymentMethodId ?: return false
                        // With debt, the follow-up after payment is an OpenDelivery navigation
                        // carrying the current route info, not a new confirmation.
                        if (orderDetails.user.hasDebt()) {
                            dispatch(
                                MainScreenAction.PayDebtSheet(
                                    doAfterSuccess = NavigationEvent2.OpenDelivery(action.context, routeInfo),
                                    context = rideContext
                                )
                            )
                        } else {
                            // May be null if no method has this id; here it only feeds the
                            // analytics.
                            val paymentMethod = orderDetails.user.findPaymentMethodById(orderDetails.selectedPaymentMethodId)
                            val comment = FullComment.from(routeInfo.deliveryNotes)
                            val recipient = routeInfo.recipient?.let { Passenger(it.name, PhoneNumber(it.phone), null, it.email) }
                            // Delivery orders send no stops, pickup details or reference, and the
                            // recipient goes in as the passenger. Analytics always record pickup
                            // type Unknown, service name "Delivery", no welcome board and prebook
                            // true.
                            dispatch(
                                OrderAction.ConfirmOrder(
                                    context = action.context,
                                    request = OrderConfirmRequest(
                                        serviceId = routeInfo.serviceId,
                                        pickup = routeInfo.pickup,
                                        stops = null,
                                        dropoff = routeInfo.deliverTo,
                                        pickupAtLocal = routeInfo.time,
                                        pickupDetails = null,
                                        comment = comment,
                                        paymentMethodId = paymentMethodId,
                                        reference = null,
                                        passenger = recipient,
                                        publicKeyFingerprint = state.queryOrderId(),
                                        externalId = routeInfo.externalId,
                                        expectedDuration = null,
                                        failedPaymentId = null,
                                        analyticsData = OrderConfirmationAnalyticsData(
                                            paymentMethod = paymentMethod,
                                            pickupType = SearchType.Unknown,
                                            dropoffType = routeInfo.deliverTo?.let { SearchTypeMapper.toSearchType(SearchOrigin.RegularOrigin(it)) }
                                                ?: SearchType.AsDirected,
                                            serviceName = "Delivery",
                                            hasPassenger = recipient != null,
                                            hasWelcomeBoard = false,
                                            isPrebook = true
                                        )
                                    )
                                )
                            )
                        }
                    }
                }
            }
            is PaymentAction.SelectPaymentMethod -> {
                // Only forwards the chosen id as a booking event for this ride; no order is
                // placed.
                dispatch(BookingEvent.OnPaymentMethodChanged(rideContext, action.paymentMethodId))
            }
            // The payment method sheet's add row (the first commit's RideActionHandler2 branch for the tracked ride):
            // where Google Pay can pay the add-card options open, a card added there is the booking's; else the
            // add-card screen opens.
            is ScreenAction4.AddCard -> {
                googlePayGate.handleGooglePayState(
                    state,
                    { paymentMethod -> BookingEvent.AddCardSuccess(rideContext, paymentMethod) },
                    { BookingEvent.OpenAddCard(rideContext) },
                )
                // The explicit return gives the same false that the fall-through would.
                return false
            }
            is KeyedProvider -> {
                // consumed without dispatching anything
            }
            else -> return true
        }
        // Reached by every handled branch, so handled actions report false.
        return false
    }

    /**
     * Finds the time-sensitive zone that contains the origin's position at the given time. If that
     * zone differs from the current snapping site's cluster (or zone, when it has no cluster), it
     * snaps to the zone's nearest site. Returns null when no zone contains the point, when it is
     * the current one, when no site is found, or when the new site matches the current one. The
     * result keeps the original searching type and zones.
     */
    fun findAlternateSiteTarget(initialSiteTarget: SearchOrigin.ZonedOrigin, pickupTime: TimeInstant) : SearchOrigin.ZonedOrigin? {
        val currentResolvedSite = initialSiteTarget.snappingSite
        // The cluster takes priority over the zone for the id comparison. Without a snapping site
        // the compared id is null, so any containing zone with a non-null id counts as new.
        val currentContainingCluster = currentResolvedSite?.cluster ?: currentResolvedSite?.zone

        return initialSiteTarget.zones.filterTimeSensitiveZones(pickupTime).firstContainingPointOrNull(initialSiteTarget.site.position)?.let {
            if (it.id != currentContainingCluster?.id) it else null
        }?.let { cluster ->
            cluster.findNearestSnappingSite(initialSiteTarget.site.position, initialSiteTarget.pointSearchingType)
                ?.let { resolvedSite ->
                    // a site at the same place as the current resolved one is no alternative
                    if (currentResolvedSite != null && currentResolvedSite.snappingPoint.place.let { place ->
                            val otherPlace = resolvedSite.snappingPoint.place

                            // Example: a new site 2 m away with the same name, lines, type and
                            // subtype is rejected, and so is one at exactly 3 m. At 4 m, or with
                            // any field different, it is returned.
                            distanceBetween(place.position, otherPlace.position) <= snapDistanceMeters
                                    && place.name == otherPlace.name && place.line1 == otherPlace.line1 && place.line2 == otherPlace.line2
                                    && place.line2_without_city == otherPlace.line2_without_city
                                    && place.type == otherPlace.type && place.subtype == otherPlace.subtype
                        }) null else resolvedSite
                }?.let { SearchOrigin.ZonedOrigin(it.site, it, initialSiteTarget.pointSearchingType, initialSiteTarget.zones) }
        }
    }

    /**
     * The result of the zone re-target. The base getters return null and each subclass overrides
     * only the side it carries, so callers can read pickupTarget and dropoffTarget without
     * matching on the subtype.
     */
    sealed class RouteTarget {
        open val pickupTarget: SearchOrigin.ZonedOrigin? = null
        open val dropoffTarget: SearchOrigin.ZonedOrigin? = null

        /**
         * Null when the order has no pickup time; the zone search then used the current instant
         * instead.
         */
        abstract val filteringTime: TimeInstant?

        data class Pickup(
            val pickupInitialSiteTarget: SearchOrigin.ZonedOrigin,
            val timeSensitiveZonesFilteringTime: TimeInstant?,
        ) : RouteTarget() {
            override val pickupTarget: SearchOrigin.ZonedOrigin get() = pickupInitialSiteTarget
            override val filteringTime: TimeInstant? get() = timeSensitiveZonesFilteringTime
        }

        data class Dropoff(
            val dropoffInitialSiteTarget: SearchOrigin.ZonedOrigin,
            val timeSensitiveZonesFilteringTime: TimeInstant?,
        ) : RouteTarget() {
            override val dropoffTarget: SearchOrigin.ZonedOrigin get() = dropoffInitialSiteTarget
            override val filteringTime: TimeInstant? get() = timeSensitiveZonesFilteringTime
        }

        /**
         * Built only when both sides moved, so both getters return non-null.
         */
        data class Both(
            val pickupInitialSiteTarget: SearchOrigin.ZonedOrigin,
            val dropoffInitialSiteTarget: SearchOrigin.ZonedOrigin,
            val timeSensitiveZonesFilteringTime: TimeInstant?
        ) : RouteTarget() {
            override val pickupTarget: SearchOrigin.ZonedOrigin get() = pickupInitialSiteTarget
            override val dropoffTarget: SearchOrigin.ZonedOrigin get() = dropoffInitialSiteTarget
            override val filteringTime: TimeInstant? get() = timeSensitiveZonesFilteringTime
        }
    }
}
