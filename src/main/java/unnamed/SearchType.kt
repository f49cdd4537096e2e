/*
 * Lists search kinds as a sealed hierarchy in which each case supplies the string code CodedValue
 * requires. Eleven cases are singletons with fixed codes, and CustomType carries any other code.
 */
package unnamed

sealed class SearchType : CodedValue {
    /**
     * A plain class, so two instances with the same value are not equal, and nothing stops its
     * value from matching a fixed code such as "home".
     */
    class CustomType(override val `value`: String) : SearchType()

    data object Home : SearchType() {
        override val `value`: String = "home"
    }

    data object Airport : SearchType() {
        override val `value`: String = "airport"
    }

    data object Railway : SearchType() {
        override val `value`: String = "railway"
    }

    data object AsDirected : SearchType() {
        override val `value`: String = "as_directed"
    }

    data object Search : SearchType() {
        override val `value`: String = "search"
    }

    data object SearchRefine : SearchType() {
        override val `value`: String = "search_refine"
    }

    data object FlightTracking : SearchType() {
        override val `value`: String = "flight_tracking"
    }

    data object Work : SearchType() {
        override val `value`: String = "work"
    }

    data object Recent : SearchType() {
        override val `value`: String = "recent"
    }

    /**
     * Inside SearchType, the name Map refers to this object rather than kotlin.collections.Map.
     */
    data object Map : SearchType() {
        override val `value`: String = "map"
    }

    data object Unknown : SearchType() {
        override val `value`: String = "unknown"
    }
}
