/*
 * Two destination keys, one by place and one by country. Each bases equality and hash only on the
 * wrapped value and prints that value as an asterisk.
 */
package unnamed

sealed class Destination2 : DestinationKey {
    class ByPlace(val place: GeoPoint) : Destination2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ByPlace) return false

            if (place != other.place) return false

            return true
        }

        /**
         * Agrees with equals: equal places give equal hashes, so ByPlace works as a map or set
         * key.
         */
        override fun hashCode(): Int {
            return place.hashCode()
        }

        override fun toString(): String {
            // Two ByPlace values with different places print the same text, so toString cannot
            // tell them apart.
            return "${classLabel(ByPlace::class)}(*)"
        }
    }

    class ByCountry(val country: Country2) : Destination2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ByCountry) return false

            if (country != other.country) return false

            return true
        }

        override fun hashCode(): Int {
            return country.hashCode()
        }

        override fun toString(): String {
            return "${classLabel(ByCountry::class)}(*)"
        }
    }
}
