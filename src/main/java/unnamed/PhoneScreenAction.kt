/*
 * Sealed set of actions for the phone-entry screen. The marker interfaces group them, so a handler
 * can match the error, country-search or marker actions as one case. IdentificationFailed also
 * acts as a StateGuard whose transition shows the API error.
 */
package unnamed

import com.ixratia.app.architecture.screens.onboarding.identification.PhoneWithoutCountryCodeState
import com.ixratia.commons.remote.errors.WheelyApiError

internal sealed class PhoneScreenAction : CommentsEffect {

    data class ShowErrorInPhoneNumber(val phoneIsEmpty: Boolean) : PhoneScreenAction(), PhoneErrorAction

    data class IdentificationFailed(val error: WheelyApiError) : PhoneScreenAction(), PhoneErrorAction,
        StateGuard {
        /**
         * Built once per instance, so every createTransition call returns the same effect, with no
         * close action.
         */
        private val showError = ScreenEffect.ShowApiError(error)
        override fun createTransition(): InterceptorKey {
            return showError
        }
    }

    data object ClearPhoneShake : PhoneScreenAction()

    /** The contact sheet's phone was confirmed from the keyboard (written from PhoneInputReducer, its one reader). */
    data object Confirm : PhoneScreenAction()

    data class CountrySelected(val country: Country) : PhoneScreenAction(), CountrySearchAction, MarkerAction

    data object OpenCountrySearch : PhoneScreenAction(), CountrySearchAction
    data object CloseCountrySearch : PhoneScreenAction(), CountrySearchAction

    data class PhoneFormatted(val formatted: PhoneWithoutCountryCodeState) : PhoneScreenAction() {
        /**
         * The formatted phone state is left out of the string form, so printing this action never
         * shows the number.
         */
        override fun toString(): String = "PhoneFormatted()"
    }
}
