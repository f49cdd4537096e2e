// Written from its callers: PaymentTextsKt (a Visa card's level, read by name from the payment method's card_level
// through CardBrands.findByName, and shown as "Infinite", "Platinum" or "Signature").
package unnamed

/** The level of a Visa card. */
enum class CardLevel {
    INFINITE,
    PLATINUM,
    SIGNATURE,
}
