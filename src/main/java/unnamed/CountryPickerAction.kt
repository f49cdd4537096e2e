package unnamed

/**
 * Actions of the country picker; all are phone input actions (ScreenStateReducer, which reduces
 * PhoneInputAction, takes them).
 */
sealed class CountryPickerAction : PhoneInputAction {

    data class CountrySelected(val country: Country2) : CountryPickerAction()

    data object CloseCountrySearch : CountryPickerAction()

    data object OpenCountrySearch : CountryPickerAction()

    /**
     * The flag tells whether the error concerns an empty phone number.
     */
    data class IndicateErrorInPhoneNumber(val phoneIsEmpty: Boolean) : CountryPickerAction()

    data object ResetErrorInPhoneNumber : CountryPickerAction()
}
