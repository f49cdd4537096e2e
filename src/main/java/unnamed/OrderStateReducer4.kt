package unnamed

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

// The profile phone change's reducer (StateReducer9 hands it the profile edit's LoginState.PhoneInput). Joined: GoBack
// is the back press EmptyContextHolder, authState the state's subState, PhoneInputAction.PhoneNumberChanged
// FieldAction.PhoneNumberChanged, ReducerTracker ReducerTracer, PhoneUtilHolder.PHONE_UTIL PhoneNumbers.getPhoneUtil().
// Navigation (Back/Close/Retry) and PhoneFlow.ResetPhone/DismissPhone are written from its branches; nothing sends them.
object OrderStateReducer4 : ActionReducer<ResultSource4, LoginState.PhoneInput> {
    override fun reduce(action: ResultSource4, state: LoginState.PhoneInput): LoginState.PhoneInput {
        return when (action) {
            is EmptyContextHolder -> {
                // Only possible in PinEntry state
                when (state.subState) {
                    is PhoneAuthState.PhoneInput -> error("GoBack in this state must be handled in parent reducer")
                    is PhoneAuthState.PinEntry -> {
                        // Going back from pin entry restarts phone input with no error and drops
                        // the pending phone.
                        state.copy(subState = PhoneAuthState.PhoneInput(false))
                    }
                }
            }

            is PhoneVerificationAction.EditPhoneNumber -> state.copy(subState = PhoneAuthState.PhoneInput(false))

            is FieldAction.PhoneNumberChanged -> {
                // A number change updates the nested auth state and also stores the raw local
                // number.
                ReducerTracer.instance.trace(action, AccountStateReducer)
                state.copy(
                        subState = AccountStateReducer.reduce(action, state.subState),
                        localPhoneNumber = action.phoneNumber
                )
            }

            is AccountAction.PhoneChangeRequest,
            Navigation.Back -> {
                // Both actions only mark the state valid again, leaving subState unchanged.
                state.copy(isValid = true)
            }

            is PhoneFlow.ResetPhone -> {
                state.copy(isValid = false)
            }

            is PhoneFlow.DismissPhone,
            is Navigation.Close,
            is Navigation.Retry -> state.copy(isValid = false)

            is PhoneFlow.SubmitPhone -> {
                val zone = state.zone
                var phone: String? = null
                if (zone != null) {
                    val phoneUtil = PhoneNumbers.getPhoneUtil()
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
                // Without a zone no phone is built and subState stays as it was; isValid is
                // cleared either way.
                state.copy(subState = if (phone != null) PhoneAuthState.PinEntry(phone, "", false, null) else state.subState, isValid = false)
            }

            is CountryPickerAction.CountrySelected -> {
                ReducerTracer.instance.trace(action, AccountStateReducer)
                val authState = AccountStateReducer.reduce(action, state.subState)
                state.copy(subState = authState, zone = action.country)
            }
            else -> {
                // Every other action goes to AccountStateReducer, and only subState changes.
                ReducerTracer.instance.trace(action, AccountStateReducer)
                state.copy(subState = AccountStateReducer.reduce(action, state.subState))
            }
        }
    }
}
