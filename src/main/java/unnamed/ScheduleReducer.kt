/*
 * Maps an action and the current FlowState to the next FlowState, with tracing as its only side
 * effect. Every new state carries lastManualWelcomeBoard forward. On back, the child reducer
 * handles the step first, and the flow leaves a state only when that reducer returns it unchanged.
 * Any other action reaches a child reducer only when it has the type that reducer accepts.
 */
package unnamed

/**
 * Reducer for the flight flow: moves between [FlowState.FlightNumber], [FlowState.SelectFlight],
 * [FlowState.PickupDetails] and [FlowState.Airports] on flight lookup results, flight selection,
 * [Destination3.GoToAirports] and going back ([EmptyContextHolder]). Other actions are handed to the
 * reducer of the current state.
 */
internal object ScheduleReducer : ActionReducer<BottomSheetContract, FlowState> {

	@Suppress("NestedBlockDepth", "LongMethod", "CyclomaticComplexMethod")
	override fun reduce(action: BottomSheetContract, state: FlowState): FlowState {
		val localAction = action
		val localState = state
		// The switch is on the action first; the type of the state matters only for back and for
		// unmatched actions.
		return when (localAction) {
			is FlightTrackingEvent.FindFlightSucceeded -> if (localAction.flights.size == 1) {
				val flight = localAction.flights.single()
				// Only a scheduled flight moves on to pickup details. Otherwise the state is kept,
				// and a FlowState.FlightNumber just stops progressing.
				if (flight.status == Flight.FlightStatus.SCHEDULED) {
					FlowState.PickupDetails(
						flight = flight,
						otherAvailableFlights = null,
						welcomeBoard = if (localAction.welcomeBoardIsOn) {
							// An enabled welcome board reuses the last manual one if there is one,
							// and otherwise builds a default for the passenger.
							localState.lastManualWelcomeBoard ?: defaultFor(localAction.passenger)
						}
						else {
							// When the board is off, the manual board is still kept in
							// lastManualWelcomeBoard.
							AccessState.Disabled
						},
						lastManualWelcomeBoard = localState.lastManualWelcomeBoard,
						passenger = localAction.passenger
					)
				}
				else if (localState is FlowState.FlightNumber) {
					localState.copy(isProgressing = false)
				}
				else {
					localState
				}
			}
			else {
				// This branch is reached for zero flights as well as for several, so SelectFlight
				// may receive an empty list.
				FlowState.SelectFlight(
					flights = localAction.flights,
					lastManualWelcomeBoard = localState.lastManualWelcomeBoard
				)
			}
			is FlightTrackingState.FlightSelected -> if (localAction.flight.status == Flight.FlightStatus.SCHEDULED) {
				// Only a state coming from SelectFlight keeps its flight list for back navigation;
				// from any other state the list is null.
				FlowState.PickupDetails(
					welcomeBoard = if (localAction.welcomeBoardIsOn) {
						localState.lastManualWelcomeBoard ?: defaultFor(localAction.passenger)
					}
					else {
						AccessState.Disabled
					},
					lastManualWelcomeBoard = localState.lastManualWelcomeBoard,
					flight = localAction.flight,
					otherAvailableFlights = (localState as? FlowState.SelectFlight)?.flights,
					passenger = localAction.passenger
				)
			}
			else {
				// Selecting a flight that is not scheduled leaves the state unchanged.
				localState
			}
			is Destination3.GoToAirports -> FlowState.Airports(
				data = emptyList(),
				currentCity = null,
				isProgressing = false,
				subState = CitySelection.CurrentCity,
				resolvingSite = null,
				lastManualWelcomeBoard = localState.lastManualWelcomeBoard
			)
			EmptyContextHolder -> when (localState) {
				is FlowState.FlightNumber -> localState
				is FlowState.SelectFlight -> FlowState.FlightNumber(
					isProgressing = false,
					lastManualWelcomeBoard = localState.lastManualWelcomeBoard
				)
				is FlowState.PickupDetails -> ProfileReducer.reduce(EmptyContextHolder, localState).let {
					// When only details are being edited, the ProfileReducer result is returned as
					// is, even if nothing changed.
					if (localState.detailsOnly) {
						it
					}
					else { // Not done editing details; back to search or select flight.
						// A changed result means ProfileReducer consumed back itself, so
						// PickupDetails is left only when the state comes back unchanged.
						if (it != localState) {
							it
						}
						else {
							// Back returns to the kept flight list if there is one, and otherwise
							// to an idle FlightNumber.
							localState.otherAvailableFlights?.let(
								{ FlowState.SelectFlight(flights = it, lastManualWelcomeBoard = localState.lastManualWelcomeBoard) }
							) ?: FlowState.FlightNumber(
								isProgressing = false,
								lastManualWelcomeBoard = localState.lastManualWelcomeBoard
							)
						}
					}
				}
				is FlowState.Airports -> AirportsReducer.reduce(EmptyContextHolder, localState).let {
					// The state leaves Airports only when AirportsReducer made no change.
					if (it != localState) {
						it
					}
					else {
						FlowState.FlightNumber(
							isProgressing = false,
							lastManualWelcomeBoard = localState.lastManualWelcomeBoard
						)
					}
				}
			}
			else -> when (localState) {
				is FlowState.FlightNumber -> if (localAction is InteractionSource) {
					// The action is traced before the child reducer runs; the same pattern applies
					// for each state.
					ReducerTracer.instance.trace(localAction, FlightNumberReducer)
					FlightNumberReducer.reduce(localAction, localState)
				}
				else {
					localState
				}
				is FlowState.PickupDetails -> if (localAction is LookupSource) {
					ReducerTracer.instance.trace(localAction, ProfileReducer)
					ProfileReducer.reduce(localAction, localState)
				}
				else {
					localState
				}
				is FlowState.Airports -> if (localAction is AirportSearchAction) {
					ReducerTracer.instance.trace(localAction, AirportsReducer)
					AirportsReducer.reduce(localAction, localState)
				}
				else {
					localState
				}
				else -> localState
			}
		}
	}
}
