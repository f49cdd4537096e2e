package unnamed

/**
 * The airport pickup's flight search, as Reducer2 reduces it: the typed flight number and the
 * chosen date, a preset option or, for other dates, the custom date. Written from its callers.
 */
data class FlightState(
    val number: String = "",
    val dateOption: DateOption = DateOption.Today,
    val customDate: SerializableLocalDate? = null,
)
