/*
 * Reduces comment effects into the phone identification onboarding state: progress flag, phone
 * input state and formatted number, and the country search toggle. Errors and identification
 * failures clear the progress flag that StartIdentification sets.
 */
package unnamed

object WelcomeBoardReducer : ActionReducer<CommentsEffect, OnboardingState2.Identification> {


    /**
     * Dispatch is by runtime type; PhoneFormatted and CountrySelected both reset the input to
     * Normal, clearing any earlier error.
     */
    public override fun reduce(
        action: CommentsEffect,
        state: OnboardingState2.Identification,
    ): OnboardingState2.Identification {
        // Each case returns a copy or the same state. countrySearchState is Unit when the search
        // is open and null when it is closed. Any action not listed leaves the state untouched.
        return when (action) {
            is PhoneScreenAction.PhoneFormatted -> state.copy(
                phoneWithoutCountryCodeState = action.formatted,
                phoneInputState = InputState.Normal
            )

            is PhoneScreenAction.ShowErrorInPhoneNumber -> state.copy(
                showProgress = false,
                phoneInputState = InputState.Error(shake = true)
            )

            is PhoneScreenAction.ClearPhoneShake -> {
                // Only an error state loses its shake, so Error(shake = true) becomes Error(shake
                // = false); a Normal state is never turned into an error here.
                if (state.phoneInputState is InputState.Error) {
                    state.copy(
                        phoneInputState = InputState.Error(shake = false),
                    )
                } else {
                    // Returning the same instance, not a copy, leaves the state reference
                    // unchanged.
                    state
                }
            }

            is PhoneScreenAction.CountrySelected -> state.copy(
                showProgress = false,
                phoneInputState = InputState.Normal
            )

            is ConnectionState.StartIdentification -> state.copy(
                showProgress = true
            )

            is PhoneScreenAction.IdentificationFailed -> state.copy(
                showProgress = false
            )

            is PhoneScreenAction.CloseCountrySearch -> state.copy(
                countrySearchState = null
            )

            is PhoneScreenAction.OpenCountrySearch -> state.copy(
                countrySearchState = Unit
            )

            else -> state
        }

    }
}
