// The rest of Reducer2 (src/main/java/unnamed/Reducer2.kt): the first commit's lines that hand the airport pickup's
// flow to ScheduleReducer (pending). Each goes back into Reducer2 where its comment says.
// Nothing in the build moves the flow off its first step, so these lines would change nothing yet: every action
// that moves it is sent only from pending files or files in no one's tree: FindFlightSucceeded and FlightError
// (DispatchingFunction7 case 1, for AirportPickupStore, in no file), FlightSelected (FlightTrackingState, pending;
// sent by DispatchingFunction8 from SelectFlightView, pending), GoToAirports (Destination3.GoToAirports from
// FlightError's dialog; RideDateBinder, pending, names it AirportsAction.GoToAirports), and the flight number
// step's own actions (FindFlight, FlightTrackingEvent.RequestPickOnMap: RideDateBinder, ActionClickListener,
// pending). No view in the build shows the airport pickup's steps (FlightCard, SelectFlightView, FlightDetailsView,
// PassengerPickerView are pending). A back press or any other action in the first step would leave flowState as it
// is (ScheduleReducer returns a FlowState.FlightNumber unchanged on EmptyContextHolder and hands only
// InteractionSource actions, the FlightTrackingEvents, to FlightNumberReducer).
// Waiting, for ScheduleReducer: FlightNumberReducer, AirportsReducer and AirportSearchAction (in no file), TextState
// (defaultFor; in no file), FlightSelected (pending), ProfileReducer (pending: PickupDetails.State, WelcomeBoardState,
// PassengerPicker, PickupDetailsAction, ProfileAction are in no file; its step state is FlowState.PickupDetails's
// under other names). For FlightState.flowState: FlowState (pending: its PickupDetails.modalState names
// PassengerPickerState, in no file: ProfileReducer's modal is PassengerPicker.Open over a PassengerPickerState4).
// Joins made in the pending text: ScheduleReducer's step states are FlowState's (FlightNumberState ->
// FlowState.FlightNumber, SelectFlightState -> FlowState.SelectFlight, PickupDetailsState -> FlowState.PickupDetails
// with flights -> otherAvailableFlights, AirportsState -> FlowState.Airports), FindFlightSucceeded is
// FlightTrackingEvent's, GoToAirports is Destination3's; MiscHelpers.instance.dispatchAction and
// ReducerDispatcher.shared.dispatchAction are the build's ReducerTracer.instance.trace; ProfileReducer's
// PassengerPickerReducer is ContactFilterReducer, its PassengerPickerState PassengerPickerState4.

// In the RequestPickOnMap branch, before the state is copied, and then in the copy:
//         val flowState = state.flowState
//             // An existing FlightNumberState is reused; otherwise a new one carries over
//             // lastManualWelcomeBoard.
//             val flightNumberState = flowState as? FlowState.FlightNumber
//                 ?: FlowState.FlightNumber(false, flowState.lastManualWelcomeBoard)
//             state.copy(
//                 flowState = flightNumberState,
//                 pickerState = pickerState,
//             )

// In the EmptyContextHolder branch, when no map picker is open:
//             ReducerTracer.instance.trace(action, ScheduleReducer)
//             state.copy(flowState = ScheduleReducer.reduce(action, state.flowState))

// The last branch, for every other action:
//         // All other actions are dispatched, then reduced into flowState by ScheduleReducer.
//         ReducerTracer.instance.trace(action, ScheduleReducer)
//         state.copy(flowState = ScheduleReducer.reduce(action, state.flowState))
