/*
 * Sealed set of pin code step events, each a MarkerAction. The success events carry a toast text
 * through ErrorMessageSource, the three failure events wrap a WheelyApiError in a
 * ScreenEffect.ShowApiError that createTransition returns as a StateGuard, and toString is
 * overridden where the data holds a token, phone number or code.
 */
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.wheely.R

// The code step's events (the first commit's base, ScreenState, is another type in the build: these
// are actions, sent to the app store by VerificationReducer and the view).
sealed class PinCodeState : MarkerAction {
    data object Processing : PinCodeState()

    data class SessionCreated(val sessionId: String) : PinCodeState(), ErrorMessageSource {
        /**
         * SessionCreated uses the same SMS success text as SmsCodeSent.
         */
        override val message: ToastMessage =
            ToastMessage(messageId = R.string.resend_code_bottom_sheet_success_sms)
    }

    data class SmsCodeSent(val sessionInfo: UserToken, val phone: String) : PinCodeState(),
        ErrorMessageSource {
        override val message: ToastMessage =
            ToastMessage(messageId = R.string.resend_code_bottom_sheet_success_sms)

        /**
         * Prints only the class name, so the session token and phone number are kept out of this
         * event's string form.
         */
        override fun toString(): String = SmsCodeSent::class.java.simpleName
    }

    data class StartAutocallCountdown(val at: TimeInstant) : PinCodeState()
    data object InvalidPin : PinCodeState()
    data class ErrorInPinCode(val error: WheelyApiError): PinCodeState(), StateGuard {
        /**
         * Built once when the event is created, so createTransition returns the same effect object
         * on each call.
         */
        val showError = ScreenEffect.ShowApiError(error, null)
        override fun createTransition(): InterceptorKey = showError
    }

    data object SendWahtsappMessageProcessing : PinCodeState()

    data class SendWhatsappMessageFailed(val error: WheelyApiError): PinCodeState(), StateGuard {
        val showError = ScreenEffect.ShowApiError(error, null)
        override fun createTransition(): InterceptorKey = showError
    }

    data object SendWhatsappMessageSuccess : PinCodeState(), ErrorMessageSource {
        override val message: ToastMessage =
            ToastMessage(messageId = R.string.resend_code_bottom_sheet_success_whatsapp)
    }

    data object ResendCodeProcessing : PinCodeState()

    data class ResendCodeFailed(val error: WheelyApiError): PinCodeState(), StateGuard {
        val showError = ScreenEffect.ShowApiError(error, null)
        override fun createTransition(): InterceptorKey = showError
    }

    /**
     * Also implements SmsConsentAction, so it can be handled where that type is expected.
     */
    data class CodeChanged(val pinCode: String) : PinCodeState(), SmsConsentAction {
        // Keeps the pin code out of logs.
        override fun toString(): String = "CodeChanged()"
    }

    data object ClearCodeShake : PinCodeState()
}
