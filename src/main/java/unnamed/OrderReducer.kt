package unnamed

/**
 * Holds at most one open order flow; null means no flow is open.
 */
// The flows whose types are in no file (settings, service selection, acquiring; the passenger picker's back press, the
// chauffeur-for-a-day's own actions, the see-all sheet's dismiss) wait in src/pending/java/unnamed/OrderReducer.2.kt.
// The first commit's booking reducer, which handed it the booking's modalState, is lost: HomeBookingModal.kt does
// (ActionReducer3 hands it the BookingEvents); the back press closes the booking's flow in RideStateReducer.
internal object OrderReducer : Reducer<Action, AddressResult?, AppState> {

    /**
     * Branches are tried in order, so the opening and closing actions above the state branches win
     * whatever the current state is.
     */
    override fun reduce(action: Action, state: AddressResult?, fullState: AppState): AddressResult? = when {

        // Reset order to null on any of those
        action is BookingEvent.ThreeDSecureCancelled || action is BookingEvent.ThreeDSecureFailed -> null

        // Opening new flow creates a new order
        action is BookingEvent.OpenAddCard -> AddressResult.NewFlow(fullState.getOrderUser()?.phone)

        // The passenger picker always opens with the picker's default state.
        action is BookingEvent.OpenSelectPassenger -> AddressResult.PassengerPicker(PassengerPickerState4())

        action is BookingEvent.OpenChauffeurForADay -> AddressResult.ChauffeurForADay(action.selectedOption)

        action is BookingEvent.OpenSeeAll -> AddressResult.SeeAll

        // The edit-flight sheet's flight number and meet and greet (EditFlightBottomSheet): the airport pickup's flow
        // over the booking (RideScreen.ConfirmationEditFlight reads it), from a new flight number, or on the booking's
        // flight's pickup details only (none without a flight).
        action is BookingEvent.OpenAirportPickup -> fullState.getRideStateAsActive(action.context)?.let { booking ->
            if (!action.detailsOnly) FlightEditState.Editing(FlightState())
            else booking.flight?.let { flight ->
                FlightEditState.Editing(FlightState(flowState = FlowState.PickupDetails(
                    flight, null, booking.welcomeBoardState, null, booking.passenger, detailsOnly = true)))
            }
        }

        action is BookingEvent.OpenPickOnMap -> {
            val content = MapMarkerAction.ConfirmationMarkerClick(
                MapTarget.Position(action.mapTargetPosition, false),
                action.siteState,
                action.timeSensitiveZonesFilteringTime.toTimeSensitiveZonesFilter(),
                action.routePointType,
                fullState.getOrderDetails()?.favorites.orEmpty(),
            )
            AddressResult.PickOnMap(content)
        }

        // Pickup is preferred as the map target, so destination is used only when pickup is null.
        action is BookingEvent.RouteAdjustForTimeSensitiveZones -> {
            val pickup = action.pickupInitialSiteTarget
            val destination = action.dropoffInitialSiteTarget
            val scheduled = action.timeSensitiveZonesFilteringTime
            if (pickup != null || destination != null) {
                // Cannot throw here, because the check above ensures at least one address is
                // non-null.
                val address = requireNotNull(pickup ?: destination)
                val content = MapMarkerAction.ZonesRouteAdjust(
                    MapTarget.Position(address.site.position, false),
                    SiteState(address, LoadState2.Done),
                    ListAction.FilterAction(scheduled),
                    when {
                        // With both addresses set, the pickup is adjusted first and confirmed as a
                        // meeting point.
                        pickup != null && destination != null -> {
                            PickingState.PickingContext(
                                PickingState.Target.Pickup,
                                PickingState.ConfirmMode.MeetingPoint
                            )
                        }

                        pickup != null -> {
                            // A null scheduled value means request now, otherwise the ride is
                            // scheduled.
                            if (scheduled == null) {
                                PickingState.PickingContext(
                                    PickingState.Target.Pickup,
                                    PickingState.ConfirmMode.ConfirmAndRequest
                                )
                            } else {
                                PickingState.PickingContext(
                                    PickingState.Target.Pickup,
                                    PickingState.ConfirmMode.ConfirmAndSchedule
                                )
                            }
                        }

                        else -> {
                            if (scheduled == null) {
                                PickingState.PickingContext(
                                    PickingState.Target.Destination,
                                    PickingState.ConfirmMode.ConfirmAndRequest
                                )
                            } else {
                                PickingState.PickingContext(
                                    PickingState.Target.Destination,
                                    PickingState.ConfirmMode.ConfirmAndSchedule
                                )
                            }
                        }
                    },
                    fullState.getOrderDetails()?.favorites.orEmpty(),
                )
                AddressResult.RouteAdjust(
                    content,
                    pickup,
                    destination,
                    scheduled,
                )
            } else {
                // With neither address set there is nothing to adjust, so the error is logged and
                // any open flow is closed.
                Logger.error("Adjust targets are both null, must have at least one")
                null
            }
        }

        // A successful card addition closes any open flow.
        action is BookingEvent.AddCardSuccess -> null

        /**
         * Order is not-null
         */
        // The back press that closes the picker waits in OrderReducer.2.kt (the booking's back press closes it in
        // RideStateReducer).
        state is AddressResult.PassengerPicker -> {
            // Only PassengerPickerAction reaches the child reducer; other actions keep the
            // picker state as is.
            val pickerState = if (action is PassengerPickerAction) {
                ReducerTracer.instance.trace(action, ContactFilterReducer)
                ContactFilterReducer.reduce(action, state.state)
            } else {
                state.state
            }
            AddressResult.PassengerPicker(pickerState)
        }

        // The flight's edit takes the airport pickup's actions as the catalog's does (Reducer2); the flow's continue
        // ends it (HomeBookingFlight.kt).
        state is FlightEditState.Editing -> if (action is BottomSheetContract) {
            ReducerTracer.instance.trace(action, Reducer2)
            FlightEditState.Editing(Reducer2.reduce(action, state.flightState, fullState))
        } else state

        // The chauffeur-for-a-day options: a chosen option is selected (SelectReducer).
        state is AddressResult.ChauffeurForADay -> if (action is SelectAction) {
            ReducerTracer.instance.trace(action, SelectReducer)
            SelectReducer.reduce(action, state)
        } else state

        state is AddressResult.SeeAll -> {
            when (action) {
                is EmptyContextHolder -> null
                is DismissSeeAll -> null
                else -> state
            }
        }

        state is AddressResult.PickOnMap -> {
            when (action) {
                is EmptyContextHolder -> null
                else -> state
            }
        }

        state is AddressResult.RouteAdjust -> {
            when (action) {
                is EmptyContextHolder -> null
                else -> state
            }
        }

        else -> {
            // No flow is open, or no branch matched, so the state is kept, including null.
            state
        }
    }
}
