package unnamed

// The phone change's number step (AccountStateReducer hands it). Joined: PhoneErrorIndicated is
// CountryPickerAction.IndicateErrorInPhoneNumber, focusRequest the step's countrySearchState.
object ScreenStateReducer : ActionReducer<PhoneInputAction, PhoneAuthState.PhoneInput> {
    override fun reduce(action: PhoneInputAction, currentState: PhoneAuthState.PhoneInput): PhoneAuthState.PhoneInput {
        // An action matching no branch returns currentState unchanged.
        var state = currentState

        if (action is CountryPickerAction.IndicateErrorInPhoneNumber) {
            state = state.copy(hasErrorInPhoneNumber = true)
        } else if (action is CountryPickerAction.ResetErrorInPhoneNumber) {
            state = state.copy(hasErrorInPhoneNumber = false)
        } else if (action is CountryPickerAction.OpenCountrySearch) {
            // countrySearchState is Unit while country search is open and is cleared to null when it
            // closes.
            state = state.copy(countrySearchState = Unit)
        } else if (action is CountryPickerAction.CloseCountrySearch) {
            state = state.copy(countrySearchState = null)
        } else if (action is CountryPickerAction.CountrySelected) {
            // Picking a country clears the phone-number error, the same as
            // ResetErrorInPhoneNumber.
            state = state.copy(hasErrorInPhoneNumber = false)
        }

        return state
    }
}
