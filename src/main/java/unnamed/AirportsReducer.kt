package unnamed

/**
 * The airport pickup's airports step (ScheduleReducer hands it the back press and the step's own actions). Written
 * from its callers: the back press and the step's view's actions (LocationAction: its Start shows the progress
 * until the loader's covered countries come; a city's row opens its airports). A guess: from another city's list or
 * one city's sites it goes back to the current city's list; an airport picked (Selected) is the step's resolving site; on that list it leaves the step as it is, and
 * ScheduleReducer goes back to the flight number.
 */
internal object AirportsReducer : ActionReducer<BottomSheetContract, FlowState.Airports> {
    override fun reduce(action: BottomSheetContract, state: FlowState.Airports): FlowState.Airports = when {
        action == EmptyContextHolder && state.subState != CitySelection.CurrentCity -> state.copy(subState = CitySelection.CurrentCity)
        action is LocationAction.CurrentPosition -> state.copy(isProgressing = true)
        action is LocationAction.Result -> state.copy(data = action.data, currentCity = action.currentCity, isProgressing = false)
        action is LocationAction.SelectCity -> state.copy(subState = CitySelection.Sites(action.city))
        action is LocationAction.Selected -> state.copy(resolvingSite = action.place)
        else -> state
    }
}
