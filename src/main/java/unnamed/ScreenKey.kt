/*
 * Three singleton screen keys; each has a snake_case value that differs from its display name
 * returned by toString.
 */
package unnamed

sealed class ScreenKey : CodedValue {
    data object MenuKey : ScreenKey() {
        override val value = "menu"
        override fun toString() = "Menu"
    }

    data object JourneysKey : ScreenKey() {
        override val value = "journeys"
        override fun toString() = "Journeys"
    }

    data object ActiveRideKey : ScreenKey() {
        override val value = "active_ride"
        override fun toString() = "ActiveRide"
    }
}
