/*
 * Closed set of map navigation actions: a flight number change carrying its text, and a single
 * back event.
 */
package unnamed

sealed class NavigationEvent : MapAction {
    data class FlightNumberChanging(val flightNumber: String) : NavigationEvent() {
        override fun toString(): String {
            return "FlightNumberChanging(flightNumber=$flightNumber)"
        }
    }

    data object GoBack : NavigationEvent()
}
