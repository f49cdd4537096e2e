/*
 * Closed set of stop kinds parsed from raw strings: the two known values map to singletons, and
 * any other string is kept as the value of Unknown.
 */
package unnamed

sealed class StopType3 {
    abstract val value: String

    data object Pickup : StopType3() {
        override val value = "pickup"

        override fun toString() = "Pickup"
    }

    data object Dropoff : StopType3() {
        override val value = "dropoff"

        override fun toString() = "Dropoff"
    }

    data class Unknown(override val value: String) : StopType3()

    companion object {
        const val RAW_VALUE_PICKUP = "pickup"
        const val RAW_VALUE_DROPOFF = "dropoff"

        /**
         * Matching is exact and case-sensitive, so "Pickup" yields Unknown("Pickup").
         */
        fun fromRawValue(value: String) = when (value) {
            RAW_VALUE_PICKUP -> Pickup
            RAW_VALUE_DROPOFF -> Dropoff
            else -> Unknown(value)
        }
    }
}
