package unnamed

/**
 * Reducer for the flight flow: moves between [FlightNumberState], [SelectFlightState],
 * [PickupDetailsState] and [AirportsState] on flight lookup results, flight selection,
 * [GoToAirports] and going back ([EmptyContextHolder]). Other actions are handed to the
 * reducer of the current state.
 */
internal object ScheduleReducer : ActionReducer<BottomSheetContract, FlowState> {

	@Suppress("NestedBlockDepth", "LongMethod", "CyclomaticComplexMethod")
	override fun reduce(action: BottomSheetContract, state: FlowState): FlowState {
		val localAction = action
		val localState = state
		return when (localAction) {
			is FindFlightSucceeded -> if (localAction.flights.size == 1) {
				val flight = localAction.flights.single()
				// Only a scheduled flight moves on to pickup details. Otherwise the state is kept,
				// and a FlightNumberState just stops progressing.
				if (flight.status == Flight.FlightStatus.SCHEDULED) {
					PickupDetailsState(
						flight = flight,
						flights = null,
						welcomeBoard = if (localAction.welcomeBoardIsOn) {
							// A welcome board the user edited earlier takes priority over the
							// passenger default.
							localState.lastManualWelcomeBoard ?: TextState.defaultFor(localAction.passenger)
						}
						else {
							AccessState.Disabled
						},
						lastManualWelcomeBoard = localState.lastManualWelcomeBoard,
						passenger = localAction.passenger
					)
				}
				else if (localState is FlightNumberState) {
					localState.copy(isProgressing = false)
				}
				else {
					localState
				}
			}
			else {
				SelectFlightState(
					flights = localAction.flights,
					lastManualWelcomeBoard = localState.lastManualWelcomeBoard
				)
			}
			is FlightSelected -> if (localAction.flight.status == Flight.FlightStatus.SCHEDULED) {
				PickupDetailsState(
					welcomeBoard = if (localAction.welcomeBoardIsOn) {
						localState.lastManualWelcomeBoard ?: TextState.defaultFor(localAction.passenger)
					}
					else {
						AccessState.Disabled
					},
					lastManualWelcomeBoard = localState.lastManualWelcomeBoard,
					flight = localAction.flight,
					flights = (localState as? SelectFlightState)?.flights,
					passenger = localAction.passenger
				)
			}
			else {
				localState
			}
			is GoToAirports -> AirportsState(
				mostRecent = emptyList(),
				null,
				false,
				currentCity = CitySelection.CurrentCity,
				null,
				lastManualWelcomeBoard = localState.lastManualWelcomeBoard
			)
			// Going back first lets the inner reducer handle it. Only when that reducer returns
			// the state unchanged does the flow step back a screen.
			EmptyContextHolder -> when (localState) {
				is FlightNumberState -> localState
				is SelectFlightState -> FlightNumberState(
					isProgressing = false,
					lastManualWelcomeBoard = localState.lastManualWelcomeBoard
				)
				is PickupDetailsState -> ProfileReducer.reduce(EmptyContextHolder, localState).let {
					// In details-only mode the inner reducer's result is final, even when it is
					// unchanged.
					if (localState.detailsOnly) {
						it
					}
					else { // Not done editing details; back to search or select flight.
						if (it != localState) {
							it
						}
						else {
							// Without a stored flight list, going back leads to flight number
							// entry.
							localState.flights?.let(
								{ SelectFlightState(flights = it, lastManualWelcomeBoard = localState.lastManualWelcomeBoard) }
							) ?: FlightNumberState(
								isProgressing = false,
								lastManualWelcomeBoard = localState.lastManualWelcomeBoard
							)
						}
					}
				}
				is AirportsState -> AirportsReducer.reduce(EmptyContextHolder, localState).let {
					if (it != localState) {
						it
					}
					else {
						FlightNumberState(
							isProgressing = false,
							lastManualWelcomeBoard = localState.lastManualWelcomeBoard
						)
					}
				}
			}
			else -> when (localState) {
				is FlightNumberState -> if (localAction is InteractionSource) {
					// The action is dispatched to the shared dispatcher before the sub-reducer
					// computes the new state. States and actions that do not match are left
					// unchanged.
					ReducerDispatcher.shared.dispatchAction(localAction, FlightNumberReducer)
					FlightNumberReducer.reduce(localAction, localState)
				}
				else {
					localState
				}
				is PickupDetailsState -> if (localAction is LookupSource) {
					ReducerDispatcher.shared.dispatchAction(localAction, ProfileReducer)
					ProfileReducer.reduce(localAction, localState)
				}
				else {
					localState
				}
				is AirportsState -> if (localAction is AirportSearchAction) {
					ReducerDispatcher.shared.dispatchAction(localAction, AirportsReducer)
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
