package unnamed

/**
 * An action of the airport pickup's airports step, which ScheduleReducer hands to AirportsReducer. Written from its
 * caller, which only tests for the type; no file of the first commit sends one.
 */
internal interface AirportSearchAction : BottomSheetContract
