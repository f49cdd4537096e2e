package unnamed

// The profile phone change's middleware (number step: NextAction is its ConfirmPhoneAction; PIN step: SmsConsentAction.
// CodeChanged and the resend), attached by PhoneChangeScreen. Joined: ReducerAction is Action and its Attached the
// store's attach (onStoreAttached), PhoneInputState the app's state (its selectors getOrderBookingState and
// getOrderPaymentState read the profile edit's phone change), PhoneRequest.* AccountAction.PhoneChangeRequest/UpdatePhone
// (ProfileActionHandler sends them to the server), PhoneErrorIndicated CountryPickerAction.IndicateErrorInPhoneNumber,
// PhoneCodes.phoneCodeWithPrefix Country2.phoneCodeWithPrefix, CoroutineLauncher.launch kotlinx's launch.

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PhoneInputReducer2(
    coroutineScope: CoroutineScope,
    selectedCountryProvider: CountriesStoreHolder,
) : ReduxComponent<Action, AppState>(), CoroutineScope {
    @JvmField
    val selectedCountryProvider: CountriesStoreHolder = selectedCountryProvider

    @JvmField
    val coroutineScope: CoroutineScope = coroutineScope

    @JvmField
    val phoneUtil: PhoneNumberUtil = PhoneNumbers.getPhoneUtil()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /** Once attached, the countries store's selected country becomes the phone change's. */
    override fun onStoreAttached() {
        launch(block = PhoneChangeAction(this, null))
    }

    /**
     * Returns true only for ConfirmPhoneAction; the other handled actions dispatch
     * and return false.
     */
    override fun isRelevant(action: Action, state: AppState): Boolean {
        if (action is SmsConsentAction.CodeChanged) {
            var pinCode: String? = action.pinCode
            // Only a 4-character code is kept; a null code throws here.
            if (pinCode!!.length != 4) {
                pinCode = null
            }

            val phoneNumber = state.getOrderPaymentState()?.phoneNumber
            if (pinCode != null && phoneNumber != null) {
                dispatch(AccountAction.UpdatePhone(PhoneNumber(phoneNumber), pinCode))
            }

            return false
        } else if (action is PhoneVerificationAction.ResendCodeAction) {
            // Both zone and local number must be present; requireNotNull throws otherwise.
            val zone = requireNotNull(state.getOrderBookingState()?.zone)
            val localPhone = requireNotNull(state.getOrderBookingState()?.localPhoneNumber)

            val phone = formatNumber(zone, localPhone)
            dispatch(AccountAction.PhoneChangeRequest(PhoneNumber(phone), true))
            return false
        } else if (action is NextAction) {
            val zone = requireNotNull(state.getOrderBookingState()?.zone)
            val localPhone = requireNotNull(state.getOrderBookingState()?.localPhoneNumber)

            // A blank number signals the error with true, and an invalid number with false.
            if (localPhone.isBlank()) {
                dispatch(CountryPickerAction.IndicateErrorInPhoneNumber(true))
            } else {
                val phone = formatNumber(zone, localPhone)
                val phoneUtil = this.phoneUtil
                var valid = false
                try {
                    // Any exception from parsing or validation leaves valid false.
                    valid = phoneUtil.isValidNumber(phoneUtil.parse(phone, null))
                } catch (e: Exception) {
                    // An unparsable number counts as invalid.
                }

                if (!valid) {
                    dispatch(CountryPickerAction.IndicateErrorInPhoneNumber(false))
                } else {
                    dispatch(AccountAction.PhoneChangeRequest(PhoneNumber(phone), false))
                }
            }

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
        var phone = zone.phoneCodeWithPrefix() + number

        try {
            phone = phoneUtil.format(phoneUtil.parse(phone, ""), PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            // Keep the unformatted number.
        }

        return phone
    }
}
