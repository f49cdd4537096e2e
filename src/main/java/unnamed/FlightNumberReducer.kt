package unnamed

/**
 * The airport pickup's flight number step (ScheduleReducer hands it the step's own actions, the FlightTrackingEvents).
 * Written from its caller: the step's one field is isProgressing, so a search sent (FindFlight) starts the progress
 * and a failed search (FlightError) stops it; a found flight moves the flow on in ScheduleReducer itself.
 */
internal object FlightNumberReducer : ActionReducer<InteractionSource, FlowState.FlightNumber> {
    override fun reduce(action: InteractionSource, state: FlowState.FlightNumber): FlowState.FlightNumber = when (action) {
        is FlightTrackingEvent.FindFlight -> state.copy(isProgressing = true)
        is FlightTrackingEvent.FlightError -> state.copy(isProgressing = false)
        else -> state
    }
}
