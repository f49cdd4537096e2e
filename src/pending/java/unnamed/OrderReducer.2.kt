package unnamed

// The rest of OrderReducer (src/main/java/unnamed/OrderReducer.kt), as the first commit wrote it: the settings flow,
// the open passenger picker's back press, service selection, acquiring and chauffeur-for-a-day (the see-all sheet's
// dismiss is in: DismissSeeAll, written). They go back into OrderReducer's when once their names are known.
// The passenger picker's own actions are in OrderReducer (its PassengerPickerReducer is ContactFilterReducer).
// Waiting (in no file): BookingEvent.OpenSettings and SettingsEvent.Open (with page and source), SettingsReducer
// (initialState, reduce), SettingsMode, SettingsAction's reducer; RideConfirmationAnalytics.compute() for the
// picker's back press (which reaches no OrderReducer: RideStateReducer closes the booking's modal on a back press);
// ServicePicker (a reducer) and ServicePickerAction;
// AcquiringReducer (reduceInitial, reduce), AcquiringAction and the acquiring state; ChauffeurForADayReducer,
// ChauffeurForADayEvent.Dismissed, ChauffeurForADayAction, LongJourneyState.create, JourneyPreset.
// The AddressResult cases they need (Settings, ServiceSelection, Acquiring) are written only with them.

/* In OrderReducer.reduce's when, after the opening actions:
        action is BookingEvent.OpenSettings -> AddressResult.Settings(
            SettingsReducer.initialState(action.page, action.source, fullState, SettingsMode.NORMAL)
        )

        action is SettingsEvent.Open -> AddressResult.Settings(
            SettingsReducer.initialState(action.page, action.source, fullState, SettingsMode.NORMAL)
        )
*/

/* In OrderReducer.reduce's when, before `state is AddressResult.SeeAll`:
        state is AddressResult.PassengerPicker -> {
            // EmptyContextHolder closes the picker, after RideConfirmationAnalytics.compute()
            // runs.
            if (action == EmptyContextHolder) {
                RideConfirmationAnalytics.compute()
                null
            } else {
                (the picker's own actions: in OrderReducer, reduced by ContactFilterReducer)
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

*/

