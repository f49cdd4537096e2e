package unnamed

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

object OrderStateReducer4 : ActionReducer<ResultSource4, LoginState.PhoneInput> {
    override fun reduce(action: ResultSource4, state: LoginState.PhoneInput): LoginState.PhoneInput {
        return when (action) {
            is GoBack -> {
                // Only possible in PinEntry state
                when (state.authState) {
                    is PhoneAuthState.PhoneInput -> error("GoBack in this state must be handled in parent reducer")
                    is PhoneAuthState.PinEntry -> {
                        // Going back from pin entry restarts phone input at 0 and drops the
                        // pending phone.
                        state.copy(authState = PhoneAuthState.PhoneInput(0))
                    }
                }
            }

            is PhoneVerificationAction.EditPhoneNumber -> state.copy(authState = PhoneAuthState.PhoneInput(0))

            is PhoneInputAction.PhoneNumberChanged -> {
                // A number change updates the nested auth state and also stores the raw local
                // number.
                ReducerTracker.instance.track(action, AccountStateReducer)
                state.copy(
                        authState = AccountStateReducer.reduce(action, state.authState),
                        localPhoneNumber = action.phoneNumber
                )
            }

            is AccountAction.PhoneChangeRequest,
            Navigation.Back -> {
                // Both actions only mark the state valid again, leaving authState unchanged.
                state.copy(isValid = true)
            }

            is PhoneFlow.SubmitPhone -> {
                val zone = state.zone
                var phone: String? = null
                if (zone != null) {
                    val phoneUtil = PhoneUtilHolder.PHONE_UTIL
                    val localPhoneNumber = state.localPhoneNumber
                    // With an empty region, parse only succeeds when this combined string starts
                    // with a plus sign.
                    val fullPhone = zone.phoneCodeWithPrefix() + localPhoneNumber
                    phone = try {
                        val number = phoneUtil.parse(fullPhone, "")
                        phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
                    } catch (e: NumberParseException) {
                        // Unparseable input is kept as the raw concatenation instead of blocking
                        // submission.
                        fullPhone
                    }
                }
                // Without a zone no phone is built and authState stays as it was; isValid is
                // cleared either way.
                state.copy(authState = if (phone != null) PhoneAuthState.PinEntry(phone, "", false, null) else state.authState, isValid = false)
            }
            is PhoneFlow.ResetPhone -> {
                state.copy(isValid = false)
            }
            is PhoneFlow.DismissPhone,
            is Navigation.Close,
            is Navigation.Retry -> state.copy(isValid = false)

            is CountryPickerAction.CountrySelected -> {
                ReducerTracker.instance.track(action, AccountStateReducer)
                val authState = AccountStateReducer.reduce(action, state.authState)
                state.copy(authState = authState, zone = action.country)
            }
            else -> {
                // Every other action goes to AccountStateReducer, and only authState changes.
                ReducerTracker.instance.track(action, AccountStateReducer)
                state.copy(authState = AccountStateReducer.reduce(action, state.authState))
            }
        }
    }
}
