/*
 * Turns rebook triggers into rebook actions. A history rebook looks its order up in the loaded
 * order history, while a driver-not-found event reuses the order it carries. Both paths choose a
 * service id through resolveServiceId and look up a long-journey option that matches the order's
 * expected duration. They then hand everything to sendReorderAction, which builds the rebook data
 * and dispatches it. Whether a drop-off exists and the destination flag together decide which
 * action is sent.
 */
package unnamed

import com.ixratia.app.obj.LongJourney.LongJourneyKey
import com.ixratia.app.obj.Passenger
import com.ixratia.app.obj.Service
import com.ixratia.app.obj.findJourneyOptionForDuration
import com.ixratia.app.obj.isDelivery

internal class ReorderReducer : ReduxComponent<Action2, State3>() {

    /**
     * The casts accept only RideEffect actions and AppState states; anything else throws
     * ClassCastException. The history branch returns true even when it dispatches nothing.
     */
    override fun isRelevant(action: Action2, state: State3): Boolean {
        action as RideEffect
        state as AppState

        return when (action) {
            is TripAction.RequestRebook -> {
                // A null history context, items state or item list all collapse to an empty list,
                // so the search below finds nothing.
                val historyItems = state.getOrderHistoryContext()
                    ?.itemsState?.items.orEmpty()
                // If no item has the requested id, or the item has no pickup, this returns true
                // without dispatching.
                val item = historyItems.firstOrNull { it.data.id == action.orderId }
                    ?: return true
                val pickup = item.data.pickup
                    ?: return true

                val comment = CommentSource.AutoComment(
                    FullComment.from(item.data.comment),
                )
                val reference = item.data.reference?.let { ReferenceText(it) }

                val info = state.getRideInfo(RideContext.Default)
                val serviceId = resolveServiceId(info, item.data.service_id)
                // The key is set only when a service was resolved, that service is still offered,
                // and it has a journey option for the expected duration; any miss leaves it null.
                val longJourneyKey = serviceId?.let { selectedServiceId ->
                    val expectedDuration = item.data.expected_duration

                    info?.let { PrebookingUtils.findServiceOffer(it, selectedServiceId) }
                        ?.let { it.service.findJourneyOptionForDuration(expectedDuration) }
                        ?.key
                }

                // With a drop-off, destination = true sends RebookDirection; a history rebook is
                // marked as such for its analytics.
                sendReorderAction(
                    state = state,
                    orderId = action.orderId,
                    destination = true,
                    serviceId = serviceId,
                    pickup = pickup,
                    dropoff = item.data.dropoff,
                    stopPoints = null,
                    passenger = item.data.passenger,
                    comment = comment,
                    reference = reference,
                    fromHistory = true,
                    longJourneyKey = longJourneyKey,
                    orderIsDelivery = item.isDelivery(),
                )
                true
            }

            is HomeEvent.ShowDriverNowFound -> {
                // This order must have a pickup: a null one makes requireNotNull throw
                // IllegalArgumentException before anything is dispatched.
                val orderData = action.order
                val info = state.getRideInfo(RideContext.Default)
                // Unlike the history path, the service id comes from the order's nested service,
                // which may itself be null.
                val serviceId = resolveServiceId(info, orderData.service?.id)

                val comment = CommentSource.AutoComment(
                    orderData.fullComment(),
                )
                val reference = orderData.reference?.let { ReferenceText(it) }

                val longJourneyKey = serviceId
                    ?.let { selectedServiceId -> info?.let { PrebookingUtils.findServiceOffer(it, selectedServiceId) } }
                    ?.let { it.service.findJourneyOptionForDuration(orderData.expected_duration) }
                    ?.key

                // destination = false sends RebookRide even when a drop-off exists; stops are
                // carried over and the from-history mark is left unset.
                sendReorderAction(
                    state = state,
                    orderId = orderData.id,
                    destination = false,
                    serviceId = serviceId,
                    pickup = requireNotNull(orderData.pickup),
                    dropoff = orderData.dropoff,
                    stopPoints = orderData.stops,
                    passenger = orderData.passenger,
                    comment = comment,
                    reference = reference,
                    fromHistory = null,
                    longJourneyKey = longJourneyKey,
                    orderIsDelivery = orderData.service?.kind == Service.Kind.Delivery,
                )
                // This returns false after dispatching, unlike the history branch.
                false
            }
            else -> false
        }
    }

    // Prefers the order's own service if it is still offered, otherwise falls back to the first offered one.
    fun resolveServiceId(info: ServicePickerState?, serviceIdFromOrder: String?): String? {
        // Example: if the order's service "a" is no longer offered and the offers are ["b", "c"],
        // the result is "b". With no offers the result is null. With no picker info, "a" is
        // returned unchecked. An order without a service gets the picker's selected id, or null
        // when there is no info.
        return if (serviceIdFromOrder == null) {
            info?.selectedServiceId
        } else {
            if (info == null) {
                serviceIdFromOrder
            } else {
                PrebookingUtils.findServiceOffer(info, serviceIdFromOrder)
                    ?.service
                    ?.id
                    ?: info.services.firstOrNull()?.service?.id
            }
        }
    }

    /**
     * Pickup and drop-off origins are built the same way, with the current order details' payment
     * method. That payment method is null when there are no order details.
     */
    fun sendReorderAction(
        state: AppState,
        orderId: String,
        destination: Boolean,
        serviceId: String?,
        pickup: Place.Site,
        dropoff: Place.Site?,
        stopPoints: List<Place.Site>?,
        passenger: Passenger?,
        comment: CommentSource.AutoComment,
        reference: ReferenceText?,
        fromHistory: Boolean?,
        longJourneyKey: LongJourneyKey?,
        orderIsDelivery: Boolean,
    ) {
        // Without a drop-off only the pickup is rebooked.
        val action = when (dropoff) {
            // Without a drop-off, the destination flag, the stops and the delivery flag are all
            // ignored, and RebookRide always carries plain RebookData.
            null -> {
                val data = RebookData(
                    pickupTarget = createOrigin(
                        pickup,
                        null,
                        OriginSource.Default(),
                        state.getOrderDetails()?.paymentMethod,
                    ),
                    passengerContact = passenger?.let {
                        // A passenger without a name is dropped entirely; a missing phone becomes
                        // an empty string. The third field is the passenger's employee id.
                        PassengerContact(
                            it.name ?: return@let null,
                            it.phone?.number.orEmpty(),
                            it.employee_id,
                        )
                    },
                    comment = comment,
                    reference = reference,
                    serviceId = serviceId,
                    analyticsFromHistoryRideDetails = fromHistory,
                    longJourneyOptionKey = longJourneyKey,
                )
                RebookRide(orderId, data)
            }
            else -> {
                // Stops become regular search origins; a null stop list stays null rather than
                // becoming empty.
                val data = RebookDirectionData(
                    isDelivery = orderIsDelivery,
                    pickupTarget = createOrigin(
                        pickup,
                        null,
                        OriginSource.Default(),
                        state.getOrderDetails()?.paymentMethod,
                    ),
                    stops = stopPoints?.map { p -> SearchOrigin.RegularOrigin(p) },
                    dropoffTarget = createOrigin(
                        dropoff,
                        null,
                        OriginSource.Default(),
                        state.getOrderDetails()?.paymentMethod,
                    ),
                    passengerContact = passenger?.let {
                        // This passenger mapping matches the branch above.
                        PassengerContact(
                            it.name ?: return@let null,
                            it.phone?.number.orEmpty(),
                            it.employee_id,
                        )
                    },
                    comment = comment,
                    reference = reference,
                    serviceId = serviceId,
                    analyticsFromHistoryRideDetails = fromHistory,
                    longJourneyOptionKey = longJourneyKey,
                )
                // RebookRide is built with RebookData above and with RebookDirectionData here.
                if (destination) {
                    UiAction.RebookDirection(orderId = orderId, data = data)
                } else {
                    RebookRide(orderId = orderId, data = data)
                }
            }
        }

        // Exactly one action is dispatched per call, after it is fully built.
        dispatch(action)
    }
}
