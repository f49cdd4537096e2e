package unnamed

// The profile phone change's middleware (number step: NextAction is its ConfirmPhoneAction; PIN step: SmsConsentAction.
// CodeChanged). Its requests are in (PhoneRequest.* are AccountAction.PhoneChangeRequest/UpdatePhone, which
// ProfileActionHandler sends to the server). Waits on: ReducerAction (its Attached), PhoneInputState (LoginState.PhoneInput,
// but as a scoped store's state: nothing in the build gives a middleware that state or attaches this one), the
// PhoneInputState selectors getOrderBookingState/getOrderPaymentState, CoroutineLauncher, PhoneChangeAction's
// PhoneChangeMiddleware/firstValue/CountryFlow, PhoneCodes, and the phone change's reducer (pending OrderStateReducer4:
// GoBack, PhoneFlow, Navigation, ReducerTracker, PhoneUtilHolder), without which typing, the country and the PIN step's
// entry are not kept in the state.

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneInputReducer2(
    coroutineScope: CoroutineScope2,
    selectedCountryProvider: CountriesStoreHolder,
) : ReduxComponent<ReducerAction, PhoneInputState>(), CoroutineScope2 {
    @JvmField
    val selectedCountryProvider: CountriesStoreHolder = selectedCountryProvider

    @JvmField
    val coroutineScope: CoroutineScope2 = coroutineScope

    @JvmField
    val phoneUtil: PhoneNumberUtil = PhoneNumbers.getPhoneUtil()

    override val coroutineContext: ScopeContext
        get() = coroutineScope.coroutineContext

    /**
     * Returns true only for ConfirmPhoneAction and Attached; the other handled actions dispatch
     * and return false.
     */
    override fun isRelevant(action: ReducerAction, state: PhoneInputState): Boolean {
        if (action is SmsConsentAction.CodeChanged) {
            var pinCode: String? = action.pinCode
            // Only a 4-character code is kept; a null code throws here.
            if (pinCode!!.length != 4) {
                pinCode = null
            }

            val phoneNumber = getOrderPaymentState(state)?.phoneNumber
            if (pinCode != null && phoneNumber != null) {
                dispatch(PhoneRequest.UpdatePhone(PhoneNumber(phoneNumber), pinCode))
            }

            return false
        } else if (action is PhoneVerificationAction.ResendCodeAction) {
            // Both zone and local number must be present; requireNotNull throws otherwise.
            val zone = requireNotNull(getOrderBookingState(state)?.zone)
            val localPhone = requireNotNull(getOrderBookingState(state)?.localPhoneNumber)

            val phone = formatNumber(zone, localPhone)
            dispatch(PhoneRequest.PhoneChangeRequest(PhoneNumber(phone), true))
            return false
        } else if (action is ConfirmPhoneAction) {
            val zone = requireNotNull(getOrderBookingState(state)?.zone)
            val localPhone = requireNotNull(getOrderBookingState(state)?.localPhoneNumber)

            // A blank number signals the error with true, and an invalid number with false.
            if (localPhone.isBlank()) {
                dispatch(CountryPickerAction.PhoneErrorIndicated(true))
            } else {
                val phone = formatNumber(zone, localPhone)
                val phoneUtil = this.phoneUtil
                var valid = false
                try {
                    // Any exception from parsing or validation leaves valid false.
                    valid = phoneUtil.i(phoneUtil.o(phone, null))
                } catch (e: Exception) {
                    // An unparsable number counts as invalid.
                }

                if (!valid) {
                    dispatch(CountryPickerAction.PhoneErrorIndicated(false))
                } else {
                    dispatch(PhoneRequest.PhoneChangeRequest(PhoneNumber(phone), false))
                }
            }

            return true
        } else if (action is ReducerAction.Attached) {
            CoroutineLauncher.launch(this, null, null, PhoneChangeAction(this, null), 3)
            return true
        }

        return false
    }

    /**
     * Prepends the zone's phone code and formats the result as E.164. On a parse error, the plain
     * concatenation is returned.
     */
    fun formatNumber(zone: Country2, number: String): String {
        val phoneUtil = this.phoneUtil
        var phone = PhoneCodes.phoneCodeWithPrefix(zone) + number

        try {
            phone = phoneUtil.format(phoneUtil.o(phone, ""), PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            // Keep the unformatted number.
        }

        return phone
    }
}
