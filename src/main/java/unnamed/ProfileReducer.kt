package unnamed

/**
 * The airport pickup's details step reducer (ScheduleReducer hands it the step's own actions and the back press).
 * Joined: PickupDetails.State is FlowState.PickupDetails (pickedContact -> passenger, WelcomeBoardState.Off ->
 * AccessState.Disabled, PassengerPicker.Open -> PickerState.PassengerPicker), its action type is LookupSource (the
 * first commit's ProfileAction here is the profile's action class in the build, a name clash),
 * PickupDetailsAction.ToggleWelcomeBoard is the name board switch's FlightDetailsAction.PackagesToggled (ActionLambda
 * case 0), InitFlag is the back press EmptyContextHolder, jC2.h0 (a text the passenger default replaces) is
 * CharSequence.isBlank (a guess by use), PassengerPickerEvent.ContactPicked is the picked passenger,
 * ChatInputAction.AnalyticsAttached (its contact the passenger), WelcomeBoardState.FromContact is AccessState.Passenger
 * (the board defaultFor gives a passenger), PassengerPicker.Open's pickerState is PickerState.PassengerPicker's
 * subState. PassengerPickerAction is no BottomSheetContract, so ScheduleReducer hands none here.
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

            is PickupDetailsAction.EditWelcomeBoard -> {
                if (action.isCommitted) {
                    val text = action.text
                    // A blank text gives the passenger default instead.
                    val copy = if (!text.isBlank()) {
                        state.welcomeBoard.withText(text, passenger)
                    } else {
                        defaultFor(passenger)
                    }

                    state.copy(
                        welcomeBoard = copy,
                        lastManualWelcomeBoard = copy.advance()
                    )
                } else {
                    state
                }
            }

            is PickupDetailsAction.RevertWelcomeBoard -> {
                val welcomeBoard = state.welcomeBoard
                // Reverting also drops any picked contact.
                state.copy(welcomeBoard = welcomeBoard.revert(), passenger = null)
            }

            is ChatInputAction.AnalyticsAttached -> {
                // Picking a contact also closes the picker modal.
                state.copy(
                    welcomeBoard = AccessState.Passenger,
                    passenger = action.passenger,
                    modalState = null
                )
            }

            else -> {
                var modalState = state.modalState
                // The back press closes any modal.
                if (action == EmptyContextHolder) {
                    // The tracker is reset only if the passenger picker was open.
                    if (modalState is PickerState.PassengerPicker) {
                        RideEventTracker.reset()
                    }
                    modalState = null
                } else if (action is PickupDetailsAction.OpenPassengerPicker) {
                    // Opening always starts from a fresh picker state.
                    modalState = PickerState.PassengerPicker(PassengerPickerState4())
                } else if (modalState is PickerState.PassengerPicker) {
                    var pickerState = modalState.subState
                    if (action is PassengerPickerAction) {
                        ReducerTracer.instance.trace(action, ContactFilterReducer)
                        pickerState = ContactFilterReducer.reduce(action, pickerState)
                    }
                    modalState = PickerState.PassengerPicker(pickerState)
                }

                state.copy(modalState = modalState)
            }
        }
    }
}
