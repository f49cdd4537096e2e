/*
 * Three singleton FlightError cases, each returning a fixed lowercase value string from its
 * getter.
 */
package unnamed

sealed class PaymentType : FlightError {

    data object CorporateCard : PaymentType() {
        override val value: String
            get() = "corporate_card"
    }

    data object Card : PaymentType() {
        override val value: String
            get() = "card"
    }

    data object Invoice : PaymentType() {
        override val value: String
            get() = "invoice"
    }
}
