/*
 * Handles a ride confirmation by logging an analytics event named after the selected journey
 * option. When that option is not the same instance as the active ride state's option, it
 * dispatches SelectJourneyOption. For a tariff that is not ASAP-only and a ride with no pickup
 * time and no flight, it then dispatches a pickup time picker action. It reads every value from
 * the single AppState snapshot it is given and returns false on every non-throwing path.
 */
package unnamed

import kotlinx.coroutines.launch

internal class RideConfirmationReducer(
    val rideContext: RideContext,
    val preferences: AppPreferences,
) : ActionGuard() {
    override fun reduce(action: Action, state: State2): Boolean {
        // The action must be a RideConfirmationAction and the state an AppState, or these casts
        // throw.
        action as RideConfirmationAction
        val appState = state as AppState

        // The current option comes from the active ride state; the selected one comes from the
        // ride itself.
        val currentOption = appState.getRideStateAsActive(rideContext)?.journeyOption
        val selectedOption = appState.getRide(rideContext)?.journeyOption
        if (selectedOption == null) {
            throw IllegalArgumentException("Required value was null.")
        } else {
            val properties = PropertyEntries.toPairs(
                PropertySequences.prepare(
                    arrayOf(Pair("name", selectedOption.lowerCaseName())).asSequence()
                )
            ).toMap()
            val event = AnalyticsEvent(
                "Ride - Confirmation - For a Day - Tariff - Success",
                properties,
                listOf(EventSource.SNOWPLOW),
            )
            // The event is launched in Analytics.scope and not awaited, so dispatching continues
            // while it is logged.
            Analytics.scope.launch(block = AnalyticsLogCoroutine(event, null))
            // This is a reference comparison, so two equal but distinct option objects still count
            // as a change.
            if (selectedOption !== currentOption) {
                dispatch(SelectJourneyOption(rideContext, selectedOption))
                val tariff = appState.getTariff(rideContext)
                val rideState = appState.getRideStateAsActive(rideContext)
                if (rideState == null) {
                    throw IllegalArgumentException("Required value was null.")
                }
                // The picker opens only when the tariff exists, allows scheduled rides, and no
                // pickup time or flight is set yet.
                if (tariff != null && !tariff.acceptsOnlyAsap() &&
                    rideState.pickupTime == null && rideState.flight == null
                ) {
                    val pickupState = rideState.pickupState
                    val hasWelcomeBoard = pickupState.hasWelcomeBoard()
                    val preferenceEnabled = pickupState.isPreferenceEnabled(preferences)
                    val chauffeurEditState = ChauffeurEditState.Edit(true)
                    val nextAction: Action
                    // With a welcome board, the picker action carries the preference flag;
                    // otherwise it receives a context whose flag is fixed at true. Both use
                    // ChauffeurEditState.Edit(true).
                    if (hasWelcomeBoard) {
                        nextAction = OpenPickupTimePicker(
                            rideContext,
                            preferenceEnabled,
                            chauffeurEditState
                        )
                    } else {
                        val pickerContext = PickupTimePickerContext(
                            rideContext,
                            true,
                            chauffeurEditState
                        )
                        nextAction = PickupTimePicker(pickerContext)
                    }
                    dispatch(nextAction)
                }
            }

            return false
        }
    }
}
