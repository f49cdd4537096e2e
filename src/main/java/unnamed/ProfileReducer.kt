package unnamed

/**
 * The airport pickup's details step reducer (ScheduleReducer hands it the step's own actions and the back press).
 * Joined: PickupDetails.State is FlowState.PickupDetails (pickedContact -> passenger, WelcomeBoardState.Off ->
 * AccessState.Disabled, PassengerPicker.Open -> PickerState.PassengerPicker), its action type is LookupSource (the
 * first commit's ProfileAction here is the profile's action class in the build, a name clash),
 * PickupDetailsAction.ToggleWelcomeBoard is the name board switch's FlightDetailsAction.PackagesToggled (ActionLambda
 * case 0), InitFlag is the back press EmptyContextHolder. The edit of the board's text, the passenger picker's open,
 * its contact pick and its own actions wait in ProfileReducer.2.kt.
 */
internal object ProfileReducer : ActionReducer<LookupSource, FlowState.PickupDetails> {
    override fun reduce(action: LookupSource, state: FlowState.PickupDetails): FlowState.PickupDetails {
        val passenger = state.passenger
        return when (action) {
            is FlightDetailsAction.PackagesToggled -> {
                val newWelcomeBoard = when (action.enabled) {
                    // Enabling restores the last manually entered board, or the passenger default
                    // if there is none.
                    true -> state.lastManualWelcomeBoard ?: defaultFor(passenger)
                    false -> AccessState.Disabled
                }

                state.copy(welcomeBoard = newWelcomeBoard)
            }

            is PickupDetailsAction.RevertWelcomeBoard -> {
                val welcomeBoard = state.welcomeBoard
                // Reverting also drops any picked contact.
                state.copy(welcomeBoard = welcomeBoard.revert(), passenger = null)
            }

            else -> {
                var modalState = state.modalState
                // The back press closes any modal.
                if (action == EmptyContextHolder) {
                    modalState = null
                }

                state.copy(modalState = modalState)
            }
        }
    }
}
