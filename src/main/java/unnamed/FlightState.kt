package unnamed

/**
 * The airport pickup's flight search, as Reducer2 reduces it: the typed flight number and the
 * chosen date, a preset option or, for other dates, the custom date. Written from its callers.
 */
data class FlightState(
    val number: String = "",
    val dateOption: DateOption = DateOption.Today,
    val customDate: SerializableLocalDate? = null,
    // Written from the airport pickup's reducers over the catalog (Reducer2, ContentReducer, RideCatalogReducer2):
    // the map picker opened from it, the known airport and zoned pickup it was opened with, and whether a point
    // picked on the map is being resolved.
    val pickerState: PickerState2? = null,
    val site: Place.Site? = null,
    val zonedPoint: SearchOrigin.ZonedOrigin? = null,
    val pinProgress: Boolean = false,
    // The flow's step (ScheduleReducer, through Reducer2): a new search starts at the flight number.
    val flowState: FlowState = FlowState.FlightNumber(false, null),
)
