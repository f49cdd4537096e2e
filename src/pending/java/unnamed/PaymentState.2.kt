package unnamed

/**
 * Each object carries a fixed lowercase key in value.
 */
sealed class PaymentState : FlightError {

    data object Payments : PaymentState() {
        override val value: String = "payments"
    }

    data object Confirmation : PaymentState() {
        override val value: String = "confirmation"
    }

    data object Onboarding : PaymentState() {
        override val value: String = "onboarding"
    }

    data object Delivery : PaymentState() {
        override val value: String = "delivery"
    }

    data object Debts : PaymentState() {
        override val value: String = "debts"
    }

    data object ActiveRide :
        PaymentState() {
        override val value: String = "active_ride"
    }

    /**
     * This is a class, not an object, so instances compare by identity while all sharing the value
     * "unknown".
     */
    class Unrecognized : PaymentState() {
        override val value: String = "unknown"
    }
}
