/*
 * Two tab singletons, ride and history, each giving its FlightError value string.
 */
package unnamed

sealed class TabType : FlightError {

	data object Ride : TabType() {
		override val value: String = "ride"
	}

	data object History : TabType() {
		override val value: String = "history"
	}

}
