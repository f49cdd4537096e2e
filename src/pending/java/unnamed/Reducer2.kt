package unnamed

object Reducer2 : Reducer<BottomSheetContract, FlightState, AppState> {
    override fun reduce(
        action: BottomSheetContract,
        state: FlightState,
        appState: AppState
    ): FlightState = if (action is FlightTrackingEvent.UpdateNumber) {
        state.copy(number = action.number)
    } else if (action is FlightTrackingEvent.ChangeDate) {
        // Choosing a preset date clears any custom date so the two never disagree.
        state.copy(customDate = null, dateOption = action.date)
    } else if (action is FlightTrackingEvent.SelectCustomDate) {
        // Today is read from the system clock each time this action is reduced.
        val today = Page3Local.toLocalDate(ZoneTimeSource.System.now())
        // A picked date equal to today, or today plus Duration2(0, 1, 3), becomes a preset option.
        // Only other dates keep customDate.
        val dateOption = when (action.date) {
            today -> DateOption.Today
            DateMath.plus(today, Duration2(0, 1, 3)) -> DateOption.Tomorrow
            else -> DateOption.OtherDate
        }
        state.copy(
            dateOption = dateOption,
            customDate = if (dateOption is DateOption.OtherDate) action.date else null,
        )
    } else if (action is FlightTrackingEvent.RequestPickOnMap) {
        val flowState = state.flowState
        val initialSiteTarget = action.initialSiteTarget
        // Without a target site the pick-on-map request leaves the state unchanged.
        if (initialSiteTarget != null) {
            val position = initialSiteTarget.position
            val pickerState = PickerState2.PickOnMap(
                MapMarkerAction.FlightNumberMarkerClick(
                    LocationMarker(4, position),
                    SiteState(initialSiteTarget, LoadState2.Done),
                    ListAction.FilterAction(),
                    action.context,
                    appState.getOrderDetails()?.stops ?: emptyList()
                )
            )
            // An existing FlightNumberState is reused; otherwise a new one carries over
            // lastManualWelcomeBoard.
            val flightNumberState = flowState as? FlightNumberState
                ?: FlightNumberState(false, flowState.lastManualWelcomeBoard)
            state.copy(
                flowState = flightNumberState,
                pickerState = pickerState,
            )
        } else {
            state
        }
    } else if (action == EmptyContextHolder) {
        // EmptyContextHolder first closes an open map picker. Only when none is open does it reach
        // ScheduleReducer.
        if (state.pickerState is PickerState2.PickOnMap) {
            state.copy(pickerState = null)
        } else {
            MiscHelpers.instance.dispatchAction(action, ScheduleReducer)
            state.copy(flowState = ScheduleReducer.reduce(action, state.flowState))
        }
    } else {
        // All other actions are dispatched, then reduced into flowState by ScheduleReducer.
        MiscHelpers.instance.dispatchAction(action, ScheduleReducer)
        state.copy(flowState = ScheduleReducer.reduce(action, state.flowState))
    }
}
