/*
 * Holds a price string, an optional currency code and the tokenization provider for one payment.
 */
package unnamed

data class GooglePayParams(
    val price: String,
    val currencyCode: String?,
    val paymentProvider: TokenizationProvider
)
