// The rest of Reducer2 (src/main/java/unnamed/Reducer2.kt): the first commit's lines that hand the airport pickup's
// flow to ScheduleReducer. They wait for FlightState.flowState (FlowState, pending: its PickupDetails step names
// PassengerPickerState, in no file in that shape) and ScheduleReducer (pending: FlightNumberReducer and
// AirportsReducer are in no file, ProfileReducer is pending, and its step states are FlowState's under other names).
// Each goes back into Reducer2 where its comment says.

// In the RequestPickOnMap branch, before the state is copied, and then in the copy:
//         val flowState = state.flowState
//             // An existing FlightNumberState is reused; otherwise a new one carries over
//             // lastManualWelcomeBoard.
//             val flightNumberState = flowState as? FlightNumberState
//                 ?: FlightNumberState(false, flowState.lastManualWelcomeBoard)
//             state.copy(
//                 flowState = flightNumberState,
//                 pickerState = pickerState,
//             )

// In the EmptyContextHolder branch, when no map picker is open:
//             MiscHelpers.instance.dispatchAction(action, ScheduleReducer)
//             state.copy(flowState = ScheduleReducer.reduce(action, state.flowState))

// The last branch, for every other action:
//         // All other actions are dispatched, then reduced into flowState by ScheduleReducer.
//         MiscHelpers.instance.dispatchAction(action, ScheduleReducer)
//         state.copy(flowState = ScheduleReducer.reduce(action, state.flowState))
