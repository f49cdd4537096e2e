// The rest of ProfileReducer (src/main/java/unnamed/ProfileReducer.kt): the first commit's branches that name what no
// file holds. The picked contact (PassengerPickerEvent.ContactPicked, in no file; the details step's picker sheet that
// would send it waits in FlightDetailsView.2.kt), the picker's own actions (PassengerPickerAction is not a
// LookupSource, so ScheduleReducer never hands them here) and RideEventTracker.reset (in no file).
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
// and after the OpenPassengerPicker branch (in):
//                } else if (modalState is PassengerPicker.Open) {
//                    var pickerState = modalState.pickerState
//                    if (action is PassengerPickerAction) {
//                        ReducerTracer.instance.trace(action, ContactFilterReducer)
//                        pickerState = ContactFilterReducer.reduce(action, pickerState)
//                    }
//                    modalState = PassengerPicker.Open(pickerState)
//                }
