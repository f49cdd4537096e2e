/*
 * Defines a closed set of singleton ride states, each carrying a fixed snake_case string through
 * the value property it overrides from FlightError.
 */
package unnamed

/**
 * Being sealed, every subtype is listed here, so a when over RideStatus2 can be exhaustive without
 * an else branch; adding a state means updating those branches.
 */
sealed class RideStatus2: FlightError {
    /**
     * As a data object, each state's toString gives its object name, such as Accepted, while value
     * holds the separate snake_case string.
     */
    data object Accepted: RideStatus2 () {
        override val value = "accepted"
    }
    data object Confirmation: RideStatus2 () {
        override val value = "confirmation"
    }
    data object LookingForDrivers: RideStatus2 () {
        override val value = "looking_for_drivers"
    }
    data object CarNotFound: RideStatus2 () {
        override val value = "car_not_found"
    }

    data object OnTheWay: RideStatus2 () {
        override val value = "on_the_way"
    }

    data object Arrived: RideStatus2 () {
        override val value = "arrived"
    }
    data object OnBoard: RideStatus2 () {
        override val value = "on_board"
    }
    data object Done: RideStatus2 () {
        override val value = "done"
    }
    data object Menu: RideStatus2 () {
        override val value = "menu"
    }
}
