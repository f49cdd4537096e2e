package unnamed

/**
 * Data class, so two states with equal fields compare equal.
 */
data class PhoneNumberState(
    val termsInfoUrl: Int,
    val privacyInfoUrl: Int,
    val number: String,
    val isLoading: Boolean,
) : State
