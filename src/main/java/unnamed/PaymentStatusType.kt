// Written from its callers: RidePaymentTexts.paymentKind (which gave it the name PaymentKind, a payment-screen
// type's name), PaymentState2 and RideDetailsScreen (the returns and refunds note shows for card or payment
// service payments).
package unnamed

/** How a past ride was paid, as the ride details tell it apart. */
enum class PaymentStatusType {
    PAY_BY_CARD_OR_PAYMENT_SERVICE,
    OTHER,
}
