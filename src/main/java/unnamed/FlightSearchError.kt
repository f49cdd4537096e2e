package unnamed

internal sealed class FlightSearchError : FlightError {
    object BookWithoutFlightNumber : FlightSearchError() {
        /**
         * The snake_case code string exposed through FlightError.value.
         */
        override val value: String
            get() = "book_without_flight_number"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BookWithoutFlightNumber) return false
            return true
        }

        /**
         * A fixed hash is enough because equals accepts only this object's type.
         */
        override fun hashCode(): Int = -1162531048

        override fun toString(): String = "BookWithoutFlightNumber"
    }

    object FlightNotFound : FlightSearchError() {
        override val value: String
            get() = "flight_not_found"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FlightNotFound) return false
            return true
        }

        /**
         * A fixed hash is enough because equals accepts only this object's type.
         */
        override fun hashCode(): Int = 2097716479

        override fun toString(): String = "FlightNotFound"
    }

    /**
     * The flight search failed with an API error; value is its message. Written from its caller:
     * AnalyticsMiddleware, which reports the search failure's first message as the reason.
     */
    data class Api(val message: String) : FlightSearchError() {
        override val value: String
            get() = message
    }
}
