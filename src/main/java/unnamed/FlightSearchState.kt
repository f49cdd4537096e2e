/*
 * Immutable screen state for finding a flight by number. The defaults describe an empty entry with
 * the button disabled.
 */
package unnamed

data class FlightSearchState(
    val flightNumber: String = "",
    val flightNumberIcon: IconSpec? = null,
    val findFlightButtonEnabled: Boolean = false,
    val screenState: Identifier = Identifier.FlightNumber
) : State2
