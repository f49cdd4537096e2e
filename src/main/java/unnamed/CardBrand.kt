package unnamed

// Written from its callers: CardBrandState (default brand) and the card files (CardBrandResolver, CardBrands,
// PaymentTextsKt, AddCardActionProcessor), which name the brands.

/** The payment system of a card, as recognised from its number. */
sealed class CardBrand {
    /** No brand recognised yet. */
    data object Unknown : CardBrand()

    // The brands PaymentTextsKt (parseCard, brandName, fullCardTitle) and CardBrands name.
    data object Mastercard : CardBrand()

    data object Mir : CardBrand()

    data object Amex : CardBrand()

    data object DinersClub : CardBrand()

    /** A Visa card, with its level when the server names one. */
    data class Visa(val level: CardLevel?) : CardBrand()
}
