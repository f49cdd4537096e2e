// Pending: the airport pickup's details step reducer (welcome board, passenger picker over the step). Only the
// first commit's lines in ScheduleReducer.2.kt hand it the step, and nothing in the build sends its actions: the
// details step's switch, clear and passenger listeners wait in FlightDetailsView.2.kt (the airport flow's part). In
// no file: PickupDetails.State (the build's FlowState.PickupDetails under another shape), WelcomeBoardState (AccessState
// has no withText/advance/revert), PickupDetailsAction (ToggleWelcomeBoard, RevertWelcomeBoard, EditWelcomeBoard,
// OpenPassengerPicker), PassengerPickerEvent.ContactPicked, PassengerPicker.Open's pickerState, jC2, defaultFor/revert;
// ProfileAction, its action type here, is the profile's action class in the build (a name clash).
package unnamed

/**
 * Actions without their own branch only update modalState. While the picker is open, picker
 * actions are routed to the picker's reducer (ContactFilterReducer).
 */
internal object ProfileReducer : ActionReducer<ProfileAction, PickupDetails.State> {
    override fun reduce(action: ProfileAction, state: PickupDetails.State): PickupDetails.State {
        val passenger = state.passenger
        return when (action) {
            is PickupDetailsAction.ToggleWelcomeBoard -> {
                val newWelcomeBoard = when (action.enabled) {
                    // Enabling restores the last manually entered board, or the passenger default
                    // if there is none.
                    true -> state.lastManualWelcomeBoard ?: defaultFor(passenger)
                    false -> WelcomeBoardState.Off
                }

                state.copy(welcomeBoard = newWelcomeBoard)
            }

            is PickupDetailsAction.RevertWelcomeBoard -> {
                val welcomeBoard = state.welcomeBoard
                // Reverting also drops any picked contact.
                state.copy(welcomeBoard = revert(welcomeBoard), pickedContact = null)
            }

            is PickupDetailsAction.EditWelcomeBoard -> {
                if (action.isCommitted) {
                    val text = action.text
                    // When jC2.h0(text) holds, the passenger default replaces the text.
                    val copy = if (!jC2.h0(text)) {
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

            is PassengerPickerEvent.ContactPicked -> {
                // Picking a contact also closes the picker modal.
                state.copy(
                    welcomeBoard = WelcomeBoardState.FromContact,
                    pickedContact = action.contact,
                    modalState = null
                )
            }

            else -> {
                var modalState = state.modalState
                // InitFlag closes any modal. The tracker is reset only if the passenger picker was
                // open.
                if (action == InitFlag) {
                    if (modalState is PassengerPicker.Open) {
                        RideEventTracker.reset()
                    }
                    modalState = null
                } else if (action is PickupDetailsAction.OpenPassengerPicker) {
                    // Opening always starts from a fresh picker state.
                    modalState = PassengerPicker.Open(PassengerPickerState4())
                } else if (modalState is PassengerPicker.Open) {
                    var pickerState = modalState.pickerState
                    if (action is PassengerPickerAction) {
                        ReducerTracer.instance.trace(action, ContactFilterReducer)
                        pickerState = ContactFilterReducer.reduce(action, pickerState)
                    }
                    modalState = PassengerPicker.Open(pickerState)
                }

                state.copy(modalState = modalState)
            }
        }
    }
}
