/*
 * Closed set of ways a price can be shown: not at all, a single price, a titled no-price case, or
 * an original and a discounted price.
 */
package unnamed

sealed interface PriceDisplay {

    data object NotShow : PriceDisplay

    data class Price(
        val price: String,
        val showDisclaimer: Boolean
    ) : PriceDisplay

    data class NoPrice(
        val title: String
    ) : PriceDisplay

    data class PriceWithDiscount(
        val price: String,
        val discountedPrice: String,
        val isRange: Boolean,
        val showDisclaimer: Boolean
    ) : PriceDisplay
}
