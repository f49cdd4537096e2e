package unnamed

/**
 * A country as the phone input offers it: the two-letter ISO code, the calling code
 * (0 where none is known) and the localized display name.
 */
data class Country2(
    val code: String,
    val phone_code: Short,
    val name: String,
)
