/*
 * Reacts to phone-screen actions against the current AppState and reports its results by
 * dispatching further actions. Choosing a country, attaching and dialing each reformat the local
 * number through the calling-code holder and dispatch PhoneFormatted. Starting identification
 * first validates the full number with libphonenumber. A valid number is handed to the
 * identification interactor, whose callback later dispatches auth-screen events or an
 * identification failure. Only the dialing case reports the action as relevant.
 */
package unnamed

import android.content.Context
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixratia.commons.remote.errors.toError

class PhoneInputActionHandler(
    private val phoneNumberUtil: PhoneNumberUtil,
    private val callingCodeHolder: PhoneNumberFormatter,
    private val applicationContext: Context,
    private val resourceProvider: DeepLinkReader,
    private val dispatcher: IdentificationInteractor,
) : ReduxComponent<MarkerAction, AppState>() {
    /**
     * Returns true only for Dialing; every other branch produces its effects by dispatching and
     * then returns false.
     */
    override fun isRelevant(
        action: MarkerAction,
        state: AppState
    ): Boolean {
        when (action) {
            is PhoneScreenAction.CountrySelected -> {
                // The country code is set first so that formatNumber formats for the newly
                // chosen country.
                callingCodeHolder.setCountryCode(action.country.code)
                val phoneState = state.identificationState?.phoneWithoutCountryCodeState
                // A missing identification state or missing text throws instead of formatting an
                // empty number.
                val localPhoneNumber = phoneState?.text ?: throw IllegalArgumentException("Required value was null.")

                val formattedPhonePhoneScreenAction =
                    callingCodeHolder.formatNumber(localPhoneNumber.length, localPhoneNumber)
                dispatch(PhoneScreenAction.PhoneFormatted(formattedPhonePhoneScreenAction))
            }

            is ConnectionState.Attached -> {
                // Without a phone screen or a selected country, the action is dropped and nothing
                // is formatted.
                val phoneScreen = state.phoneScreen ?: return false
                val selectedTimeZone = phoneScreen.country ?: return false
                val phoneNumber = state.phoneScreen?.phoneNumber
                // The country code is set before the empty check, so the holder follows the
                // country even when there is no number.
                callingCodeHolder.setCountryCode(selectedTimeZone.code)
                if (phoneNumber == null || phoneNumber.isEmpty()) {
                    return false
                }
                val prefix = callingCodeHolder.callingCode
                // Strips the calling code by length. With a 2-character calling code, "+15550100"
                // becomes "5550100"; a number shorter than the code throws
                // StringIndexOutOfBoundsException.
                val localPhoneNumber = phoneNumber.substring(prefix.length)
                // The cursor is placed at the end of the local number.
                val formattedNonDigits = callingCodeHolder.formatNumber(localPhoneNumber.length, localPhoneNumber)
                dispatch(PhoneScreenAction.PhoneFormatted(formattedNonDigits))
            }

            ConnectionState.StartIdentification -> {
                val phoneScreen = state.phoneScreen ?: return false
                val selectedTimeZone = phoneScreen.country ?: return false
                val localPhoneNumber = state.identificationState?.phoneWithoutCountryCodeState?.text ?:
                    throw IllegalStateException("Unable to get local phone number")
                // A blank number is reported as empty without being parsed.
                if (localPhoneNumber.isBlank()) {
                    dispatch(PhoneScreenAction.ShowErrorInPhoneNumber(phoneIsEmpty = true))
                } else {
                    // The full number is the country's phoneCodeWithPrefix() value, a space, and
                    // then the local digits.
                    val fullPhoneNumber =
                        "${selectedTimeZone.phoneCodeWithPrefix()} $localPhoneNumber"
                    // Parsing with a null region needs a leading plus sign; any parse exception is
                    // treated as an invalid number and is not propagated.
                    val isPhoneNumberValid = try {
                        with(phoneNumberUtil){ isValidNumber(parse(fullPhoneNumber, null)) }
                    } catch (e: Exception) {
                        false
                    }
                    if(!isPhoneNumberValid){
                        dispatch(PhoneScreenAction.ShowErrorInPhoneNumber(phoneIsEmpty = false))
                    }else{
                        // The deep link is read before the request starts so it can be passed
                        // along; the callback reads it again later.
                        val initialDeeplink = resourceProvider.getDeepLinkValue()
                        val phoneNumber = PhoneNumber(fullPhoneNumber)
                        // The first commit's callback (PhoneIdentificationHandler case 0): a result
                        // goes to the auth screen (its Destination2.ByCountry, which nothing reads,
                        // waits in pending), a failure shows the api error.
                        val identificationCallback = { result: kotlin.Result<IdentificationResult> ->
                            result.onSuccess { identification ->
                                // A sign-up consumes the deep link that launched the app.
                                if (identification is IdentificationResult.Token && identification.isSignUp &&
                                    resourceProvider.getDeepLinkValue() != null
                                ) {
                                    // Clearing the intent data keeps a later read of the deep link
                                    // from finding the same link.
                                    resourceProvider.activity.intent.data = null
                                }
                                dispatch(
                                    when (identification) {
                                        is IdentificationResult.Session ->
                                            AuthScreenEvent.SessionPhoneEvent(identification.sessionId, fullPhoneNumber)
                                        is IdentificationResult.Token -> AuthScreenEvent.SignInToken(
                                            identification.response.token, fullPhoneNumber, identification.isSignUp
                                        )
                                    }
                                )
                            }
                            result.onFailure { dispatch(PhoneScreenAction.IdentificationFailed(it.toError())) }
                            Unit
                        }
                        dispatcher.startIdentification(phoneNumber, initialDeeplink, applicationContext , identificationCallback)
                    }
                }
            }

            is ConnectionState.Dialing -> {
                val formattedPhonePhoneScreenAction =
                    callingCodeHolder.formatNumber(action.cursorPosition, action.numberWithoutCountryCode)
                dispatch(PhoneScreenAction.PhoneFormatted(formattedPhonePhoneScreenAction))
                return true
            }
            else -> {}
        }
        return false
    }
}
