package unnamed

/**
 * Holds at most one open order flow; null means no flow is open.
 */
internal object OrderReducer : Reducer<HasPaymentMethodId, AddressResult?, AppState> {

    /**
     * Branches are tried in order, so the opening and closing actions above the state branches win
     * whatever the current state is.
     */
    override fun reduce(action: HasPaymentMethodId, state: AddressResult?, fullState: AppState): AddressResult? = when {

        // Reset order to null on any of those
        action is BookingEvent.ThreeDSecureCancelled || action is BookingEvent.ThreeDSecureFailed -> null

        // Opening new flow creates a new order
        action is BookingEvent.OpenNewFlow -> AddressResult.NewFlow(currentUser(fullState)?.phone)

        action is BookingEvent.OpenSettings -> AddressResult.Settings(
            SettingsReducer.initialState(action.page, action.source, fullState, SettingsMode.NORMAL)
        )

        action is SettingsEvent.Open -> AddressResult.Settings(
            SettingsReducer.initialState(action.page, action.source, fullState, SettingsMode.NORMAL)
        )

        // The passenger picker always opens with PassengerPickerState(0).
        action is BookingEvent.OpenSelectPassenger -> AddressResult.PassengerPicker(PassengerPickerState(0))

        action is BookingEvent.OpenChauffeurForADay -> AddressResult.ChauffeurForADay(action.journey)

        action is BookingEvent.OpenSeeAll -> AddressResult.SeeAll

        action is BookingEvent.OpenPickOnMap -> {
            val content = AddressResultMapPickerContent.Marker(
                PickerMarker(4, action.pickerMarkerType),
                action.mapTargetPosition,
                action.timeSensitiveZonesFilteringTime.toTimeSensitiveZonesFilter(),
                action.mapLoadListener,
                zonesState(fullState)?.staticZones ?: emptyList(),
            )
            AddressResult.PickOnMap(content)
        }

        // Pickup is preferred as the map target, so destination is used only when pickup is null.
        action is BookingEvent.RouteAdjustForTimeSensitiveZones -> {
            val pickup = action.pickup
            val destination = action.destination
            if (pickup != null || destination != null) {
                // Cannot throw here, because the check above ensures at least one address is
                // non-null.
                val address = requireNotNull(pickup ?: destination)
                val content = AddressResultMapPickerContent.ZonesRouteAdjust(
                    PickerMarker(4, address.markerType()),
                    MapTargetPosition(address, MapZoom.Default),
                    FilterAction.Scheduled(action.scheduled),
                    when {
                        // With both addresses set, the pickup is adjusted first and confirmed as a
                        // meeting point.
                        pickup != null && destination != null -> {
                            State3.Step(
                                State3.Target.Pickup,
                                State3.Confirmation.MeetingPoint
                            )
                        }

                        pickup != null -> {
                            // A null scheduled value means request now, otherwise the ride is
                            // scheduled.
                            if (action.scheduled == null) {
                                State3.Step(
                                    State3.Target.Pickup,
                                    State3.Confirmation.ConfirmAndRequest
                                )
                            } else {
                                State3.Step(
                                    State3.Target.Pickup,
                                    State3.Confirmation.ConfirmAndSchedule
                                )
                            }
                        }

                        else -> {
                            if (action.scheduled == null) {
                                State3.Step(
                                    State3.Target.Destination,
                                    State3.Confirmation.ConfirmAndRequest
                                )
                            } else {
                                State3.Step(
                                    State3.Target.Destination,
                                    State3.Confirmation.ConfirmAndSchedule
                                )
                            }
                        }
                    },
                    zonesState(fullState)?.staticZones ?: emptyList(),
                )
                AddressResult.RouteAdjust(
                    content,
                    pickup,
                    destination,
                    action.scheduled,
                )
            } else {
                // With neither address set there is nothing to adjust, so the error is logged and
                // any open flow is closed.
                ErrorLogger.error("Adjust targets are both null, must have at least one")
                null
            }
        }

        // A successful card addition closes any open flow.
        action is BookingEvent.AddCardSuccess -> null

        /**
         * Order is not-null
         */
        state is AddressResult.PassengerPicker -> {
            // EmptyContextHolder closes the picker, after RideConfirmationAnalytics.compute()
            // runs.
            if (action == EmptyContextHolder) {
                RideConfirmationAnalytics.compute()
                null
            } else {
                // Only PassengerPickerAction reaches the child reducer; other actions keep the
                // picker state as is.
                val pickerState = if (action is PassengerPickerAction) {
                    ReducerTracer.trace(action, PassengerPickerReducer)
                    PassengerPickerReducer.reduce(action, state.state)
                } else {
                    state.state
                }
                AddressResult.PassengerPicker(pickerState)
            }
        }

        state is AddressResult.ServiceSelection -> {
            val pickerState = if (action is ServicePickerAction) {
                ReducerTracer.trace(action, ServicePicker)
                ServicePicker.reduce(action, state.state)
            } else {
                state.state
            }
            // A null result from ServicePicker closes the service selection.
            pickerState?.let { AddressResult.ServiceSelection(it) }
        }

        state is AddressResult.Settings -> {
            val settingsState = if (action is SettingsAction) {
                ReducerTracer.trace(action, SettingsReducer)
                SettingsReducer.reduce(action, state.state, fullState)
            } else {
                state.state
            }
            // A null result from SettingsReducer closes settings.
            settingsState?.let { AddressResult.Settings(it) }
        }

        state is AddressResult.Acquiring -> {
            if (action == EmptyContextHolder) {
                val updatedState = AcquiringReducer.reduceInitial(
                    EmptyContextHolder,
                    state.state,
                    fullState
                )
                // An unchanged state closes the flow
                if (updatedState != state.state) state.copy(updatedState) else null
            } else {
                val updatedState = if (action is AcquiringAction) {
                    ReducerTracer.trace(action, AcquiringReducer)
                    AcquiringReducer.reduce(action, state.state, fullState)
                } else {
                    state.state
                }
                // Actions other than EmptyContextHolder never close the acquiring flow, even if
                // the state is unchanged.
                state.copy(updatedState)
            }
        }

        state is AddressResult.ChauffeurForADay -> {
            // Both EmptyContextHolder and Dismissed close this flow; other actions go to
            // ChauffeurForADayReducer.
            when (action) {
                is EmptyContextHolder -> {
                    LongJourneyState.create(JourneyPreset.Initial)
                    null
                }

                is ChauffeurForADayEvent.Dismissed -> null

                else -> {
                    if (action is ChauffeurForADayAction) {
                        ReducerTracer.trace(action, ChauffeurForADayReducer)
                        ChauffeurForADayReducer.reduce(action, state)
                    } else {
                        state
                    }
                }
            }
        }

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
