package unnamed

/**
 * Data class, so two states with equal fields compare equal.
 */
data class PhoneNumberState(
    val termsInfoUrl: Int,
    val privacyInfoUrl: Int,
    val number: String,
    val isLoading: Boolean,
    // The number field's selection (PickerReducer copies them from PickerAction.SelectionChanged).
    val start: Int = 0,
    val end: Int = 0,
) : State
