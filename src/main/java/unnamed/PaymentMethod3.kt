/*
 * Closed set of three payment methods, each exposing a fixed string value.
 */
package unnamed

sealed class PaymentMethod3(override val value: String) : FlightError {
    data object Card : PaymentMethod3("card")
    data object GooglePay : PaymentMethod3("google_pay")
    data object NewCard : PaymentMethod3("new_card")
}
