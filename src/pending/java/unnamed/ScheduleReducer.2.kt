// The rest of ScheduleReducer (src/main/java/unnamed/ScheduleReducer.kt): the first commit's lines that hand the
// pickup details step to ProfileReducer (pending: PickupDetails.State, WelcomeBoardState, PassengerPicker.Open,
// PickupDetailsAction, ProfileAction are in no file; its state is FlowState.PickupDetails under other names). Nothing
// in the build sends a details step action (FlightDetailsView, which would, is pending).

// The back press on FlowState.PickupDetails, in place of `localState.let {`:
//				is FlowState.PickupDetails -> ProfileReducer.reduce(EmptyContextHolder, localState).let {

// The details step's own actions, in place of `is FlowState.PickupDetails -> localState`:
//				is FlowState.PickupDetails -> if (localAction is LookupSource) {
//					ReducerTracer.instance.trace(localAction, ProfileReducer)
//					ProfileReducer.reduce(localAction, localState)
//				}
//				else {
//					localState
//				}
