/*
 * Lists the states of a multi-step selection flow as a sealed interface, so a when over FlowState
 * must cover every case. Each state carries lastManualWelcomeBoard, so it can be read whatever the
 * current state. PickupDetails adds defaults, with modalState null and detailsOnly false.
 */
package unnamed

sealed interface FlowState {
    val lastManualWelcomeBoard: AccessState?

    data class FlightNumber(
        val isProgressing: Boolean,
        override val lastManualWelcomeBoard: AccessState?,
    ) : FlowState

    data class Airports(
        val data: List<CountryCatalog>,
        val currentCity: String?,
        val isProgressing: Boolean,
        val subState: CitySelection,
        val resolvingSite: Place?,
        override val lastManualWelcomeBoard: AccessState?,
    ) : FlowState
    data class SelectFlight(
        val flights: List<Flight>,
        override val lastManualWelcomeBoard: AccessState?,
    ) : FlowState

    data class PickupDetails(
        val flight: Flight, val otherAvailableFlights: List<Flight>?,
        val welcomeBoard: AccessState,
        override val lastManualWelcomeBoard: AccessState?,
        val passenger: PassengerContact?,
        val modalState: PickerState? = null,
        val detailsOnly: Boolean = false,
    ) : FlowState
}
