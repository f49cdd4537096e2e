/*
 * Folds each bottom-sheet action into a new FlightState copy. Number and date edits change fields
 * directly. A map-pick request opens the picker and forces the flight-number step. Every other
 * action is traced and then passed to ScheduleReducer. EmptyContextHolder first closes an open map
 * picker and reaches ScheduleReducer only when no picker is open.
 */
package unnamed

import java.time.LocalDate

/**
 * The airport pickup's state (FlightState) over the catalog: the flight number, the date, the map picker and the
 * flow's step (FlowState, reduced by ScheduleReducer, which hands the steps to FlightNumberReducer, ProfileReducer and
 * AirportsReducer).
 */
object Reducer2 : Reducer<BottomSheetContract, FlightState, AppState> {
    override fun reduce(
        action: BottomSheetContract,
        state: FlightState,
        appState: AppState
    ): FlightState = if (action is FlightTrackingEvent.UpdateNumber) {
        state.copy(number = action.number)
    } else if (action is FlightTrackingEvent.ChangeDate) {
        // Choosing a preset date clears any custom date.
        state.copy(customDate = null, dateOption = action.date)
    } else if (action is FlightTrackingEvent.SelectCustomDate) {
        // Today is read from the system clock in the default time zone on each call, so the same
        // action can reduce differently across midnight. Example: tomorrow's date gives Tomorrow
        // with customDate null, while a date three days ahead gives OtherDate and keeps that date.
        val today = SerializableLocalDate(LocalDate.now())
        // A picked date equal to today, or tomorrow, becomes a preset option.
        // Only other dates keep customDate.
        val dateOption = when (action.date) {
            today -> DateOption.Today
            SerializableLocalDate(today.value.plusDays(1)) -> DateOption.Tomorrow
            else -> DateOption.OtherDate
        }
        state.copy(
            dateOption = dateOption,
            customDate = if (dateOption is DateOption.OtherDate) action.date else null,
        )
    } else if (action is FlightTrackingEvent.RequestPickOnMap) {
        val initialSiteTarget = action.initialSiteTarget
        // Without an initial site target, the request is ignored and the state is returned
        // unchanged.
        if (initialSiteTarget != null) {
            val position = initialSiteTarget.site.position
            // The picker opens at the site's position with the site already marked loaded. It
            // carries the order's favorites, or an empty list when there are no order details.
            val pickerState = PickerState2.PickOnMap(
                MapMarkerAction.FlightNumberMarkerClick(
                    MapTarget.Position(position, false),
                    SiteState(initialSiteTarget, LoadState2.Done),
                    ListAction.FilterAction(),
                    action.requestFor,
                    appState.getOrderDetails()?.favorites ?: emptyList()
                )
            )
            val flowState = state.flowState
            // An existing flight-number step is kept as it is. Any other step is replaced by a new
            // one with false and the previous lastManualWelcomeBoard.
            val flightNumberState = flowState as? FlowState.FlightNumber
                ?: FlowState.FlightNumber(false, flowState.lastManualWelcomeBoard)
            state.copy(
                flowState = flightNumberState,
                pickerState = pickerState,
            )
        } else {
            state
        }
    } else if (action == EmptyContextHolder) {
        // While the map picker is open, this action only closes it and leaves the flow step
        // untouched.
        if (state.pickerState is PickerState2.PickOnMap) {
            state.copy(pickerState = null)
        } else {
            // The trace is recorded before delegation, so it exists even if ScheduleReducer
            // throws.
            ReducerTracer.instance.trace(action, ScheduleReducer)
            state.copy(flowState = ScheduleReducer.reduce(action, state.flowState))
        }
    } else {
        ReducerTracer.instance.trace(action, ScheduleReducer)
        state.copy(flowState = ScheduleReducer.reduce(action, state.flowState))
    }
}
