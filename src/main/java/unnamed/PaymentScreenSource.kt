/*
 * Names the place a payment screen was opened from, with each case carrying a fixed string value.
 * The named cases are singleton objects, while Unrecognized is an ordinary class whose value is
 * "unknown".
 */
package unnamed

sealed class PaymentScreenSource : FlightError {

    data object Payments : PaymentScreenSource() {
        override val value: String = "payments"
    }

    data object Confirmation : PaymentScreenSource() {
        override val value: String = "confirmation"
    }

    data object Onboarding : PaymentScreenSource() {
        override val value: String = "onboarding"
    }

    data object Delivery : PaymentScreenSource() {
        override val value: String = "delivery"
    }

    data object Debts : PaymentScreenSource() {
        override val value: String = "debts"
    }

    data object ActiveRide :
        PaymentScreenSource() {
        override val value: String = "active_ride"
    }

    /**
     * Unlike the other cases this is a class, not a singleton object, so each construction creates
     * a new instance.
     */
    class Unrecognized : PaymentScreenSource() {
        override val value: String = "unknown"
    }
}
