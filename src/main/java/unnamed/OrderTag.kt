/*
 * Closed set of FlightError tags, each carrying a fixed snake_case string value; four are
 * singletons with readable toString names.
 */
package unnamed

sealed class OrderTag : FlightError {

    data object Confirmation : OrderTag() {
        override val value: String = "confirmation"

        override fun toString(): String = "Confirmation"
    }

    /**
     * A plain class, so each instance is distinct under equals and prints with the default
     * toString.
     */
    class Delivery : OrderTag() {
        override val value: String = "delivery"
    }

    data object FavoriteLocation : OrderTag() {
        override val value: String = "favorite_location"

        override fun toString(): String = "FavoriteLocation"
    }

    data object RatePopover : OrderTag() {
        override val value: String = "rate_popover"

        override fun toString(): String = "RatePopover"
    }

    data object ActiveRide : OrderTag() {
        override val value: String = "active_ride"

        override fun toString(): String = "ActiveRide"
    }
}
