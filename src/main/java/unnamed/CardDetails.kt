package unnamed

/**
 * Number, expiration date and cvv are required; holder name and postal code may be null.
 */
data class CardDetails(
    val number: String,
    val expirationDate: String,
    val cvv: String,
    val holderName: String?,
    val postalCode: String?
) {
    // Card data is kept out of the string form
    override fun toString(): String = redactedToString(CardDetails::class)
}
