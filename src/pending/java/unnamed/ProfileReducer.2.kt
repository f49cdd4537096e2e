// The rest of ProfileReducer (src/main/java/unnamed/ProfileReducer.kt): the first commit's branches that name what no
// file holds. Nothing in the build sends them: the board text's edit (its modal, EditWelcomeBoardTextHolder, is
// pending), the passenger picker's open over the details step (PickupDetailsAction.OpenPassengerPicker: no file sends
// it), the picked contact (PassengerPickerEvent.ContactPicked, in no file) and the picker's own actions (not a
// LookupSource); RideEventTracker.reset and jC2.h0 are in no file.
//
//            is PickupDetailsAction.EditWelcomeBoard -> {
//                if (action.isCommitted) {
//                    val text = action.text
//                    // When jC2.h0(text) holds, the passenger default replaces the text.
//                    val copy = if (!jC2.h0(text)) {
//                        state.welcomeBoard.withText(text, passenger)
//                    } else {
//                        defaultFor(passenger)
//                    }
//
//                    state.copy(
//                        welcomeBoard = copy,
//                        lastManualWelcomeBoard = copy.advance()
//                    )
//                } else {
//                    state
//                }
//            }
//
//            is PassengerPickerEvent.ContactPicked -> {
//                // Picking a contact also closes the picker modal.
//                state.copy(
//                    welcomeBoard = WelcomeBoardState.FromContact,
//                    pickedContact = action.contact,
//                    modalState = null
//                )
//            }
//
// In the else branch: the back press resets the tracker when the passenger picker was open, before it closes it:
//                    if (modalState is PassengerPicker.Open) {
//                        RideEventTracker.reset()
//                    }
// and after it:
//                } else if (action is PickupDetailsAction.OpenPassengerPicker) {
//                    // Opening always starts from a fresh picker state.
//                    modalState = PassengerPicker.Open(PassengerPickerState4())
//                } else if (modalState is PassengerPicker.Open) {
//                    var pickerState = modalState.pickerState
//                    if (action is PassengerPickerAction) {
//                        ReducerTracer.instance.trace(action, ContactFilterReducer)
//                        pickerState = ContactFilterReducer.reduce(action, pickerState)
//                    }
//                    modalState = PassengerPicker.Open(pickerState)
//                }
