package unnamed

object WelcomeBoardReducer : Reducer<CommentsEffect, IdentificationState> {


    public override fun reduce(
        action: CommentsEffect,
        state: IdentificationState,
    ): IdentificationState {
        // Each case returns a copy or the same state. countrySearchOpened is Unit when the search
        // is open and null when it is closed. Any action not listed leaves the state untouched.
        return when (action) {
            is PhoneScreenAction.PhoneFormatted -> state.copy(
                countrySearchState = action.formatted,
                phoneInputState = PhoneInputState.Idle
            )

            is PhoneScreenAction.ShowErrorInPhoneNumber -> state.copy(
                showProgress = false,
                phoneInputState = PhoneInputState.Error(showShake = true)
            )

            is PhoneScreenAction.ClearPhoneShake -> {
                // Only an existing error loses its shake. Otherwise the same state instance is
                // returned.
                if (state.phoneInputState is PhoneInputState.Error) {
                    state.copy(
                        phoneInputState = PhoneInputState.Error(showShake = false),
                    )
                } else {
                    state
                }
            }

            is PhoneScreenAction.CountrySelected -> state.copy(
                showProgress = false,
                phoneInputState = PhoneInputState.Idle
            )

            is ConnectionState.StartIdentification -> state.copy(
                showProgress = true
            )

            is PhoneScreenAction.IdentificationFailed -> state.copy(
                showProgress = false
            )

            is PhoneScreenAction.CloseCountrySearch -> state.copy(
                countrySearchOpened = null
            )

            is PhoneScreenAction.OpenCountrySearch -> state.copy(
                countrySearchOpened = Unit
            )

            else -> state
        }

    }
}
