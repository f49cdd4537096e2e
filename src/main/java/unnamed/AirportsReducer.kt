package unnamed

/**
 * The airport pickup's airports step (ScheduleReducer hands it the back press and the step's own actions). Written
 * from its caller: nothing in the first commit sends an airports step action, so only the back press is reduced. A
 * guess: from another city's list or one city's sites it goes back to the current city's list; on that list it
 * leaves the step as it is, and ScheduleReducer goes back to the flight number.
 */
internal object AirportsReducer : ActionReducer<BottomSheetContract, FlowState.Airports> {
    override fun reduce(action: BottomSheetContract, state: FlowState.Airports): FlowState.Airports = when {
        action == EmptyContextHolder && state.subState != CitySelection.CurrentCity -> state.copy(subState = CitySelection.CurrentCity)
        else -> state
    }
}
