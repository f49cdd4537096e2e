package unnamed

/**
 * Number, expiration date and cvv are required; the billing country code and postal code may be null.
 */
data class CardDetails(
    val number: String,
    val expirationDate: String,
    val cvv: String,
    val countryCode: String?,
    val postalCode: String?
) {
    // Card data is kept out of the string form
    override fun toString(): String = redactedToString(CardDetails::class)
}
