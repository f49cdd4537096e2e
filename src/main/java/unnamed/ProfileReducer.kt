package unnamed

/**
 * The airport pickup's details step reducer (ScheduleReducer hands it the step's own actions and the back press).
 * Joined: PickupDetails.State is FlowState.PickupDetails (pickedContact -> passenger, WelcomeBoardState.Off ->
 * AccessState.Disabled, PassengerPicker.Open -> PickerState.PassengerPicker), its action type is LookupSource (the
 * first commit's ProfileAction here is the profile's action class in the build, a name clash),
 * PickupDetailsAction.ToggleWelcomeBoard is the name board switch's FlightDetailsAction.PackagesToggled (ActionLambda
 * case 0), InitFlag is the back press EmptyContextHolder, jC2.h0 (a text the passenger default replaces) is
 * CharSequence.isBlank (a guess by use). The picker's contact pick, its own actions and the tracker's reset stand
 * commented where they go: PassengerPickerEvent.ContactPicked and RideEventTracker.reset are in no file (the details
 * step's picker sheet that would send the pick waits in FlightDetailsView.2.kt), and PassengerPickerAction is not a
 * LookupSource, so ScheduleReducer never hands the picker's actions here.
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

//            is PassengerPickerEvent.ContactPicked -> {
//                // Picking a contact also closes the picker modal.
//                state.copy(
//                    welcomeBoard = WelcomeBoardState.FromContact,
//                    pickedContact = action.contact,
//                    modalState = null
//                )
//            }
//
            else -> {
                var modalState = state.modalState
                // The back press closes any modal.
                if (action == EmptyContextHolder) {
                    // The first commit resets the tracker here when the passenger picker was open:
//                    if (modalState is PassengerPicker.Open) {
//                        RideEventTracker.reset()
//                    }
                    modalState = null
                } else if (action is PickupDetailsAction.OpenPassengerPicker) {
                    // Opening always starts from a fresh picker state.
                    modalState = PickerState.PassengerPicker(PassengerPickerState4())
                }
//                } else if (modalState is PassengerPicker.Open) {
//                    var pickerState = modalState.pickerState
//                    if (action is PassengerPickerAction) {
//                        ReducerTracer.instance.trace(action, ContactFilterReducer)
//                        pickerState = ContactFilterReducer.reduce(action, pickerState)
//                    }
//                    modalState = PassengerPicker.Open(pickerState)
//                }

                state.copy(modalState = modalState)
            }
        }
    }
}
