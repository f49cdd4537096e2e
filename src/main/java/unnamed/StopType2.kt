/*
 * Closed set of stop kinds, namely pickup, dropoff and extra stop, each supplying a fixed
 * lowercase string as its value.
 */
package unnamed

sealed class StopType2 : FlightError {

    data object Pickup : StopType2() {
        override val value = "pickup"
    }

    data object Dropoff : StopType2() {
        override val value = "dropoff"
    }

    data object Extrastop: StopType2() {
        override val value = "extrastop"
    }
}
