package unnamed

import android.content.Intent

internal sealed class VerificationEvent : VerificationBase {
    data object DetectSMS : VerificationEvent()
    data class RequestConsent(val intent: Intent) : VerificationEvent()
    data class CodeRetrieved(val pinCode: String) : VerificationEvent() {
        /**
         * Leaves the PIN out so logging or printing this event never exposes the code.
         */
        override fun toString(): String = "CodeRetrieved()"
    }
    data class CodeChanged(val pinCode: String) : VerificationEvent(), VerificationAction {
        override fun toString(): String = "CodeChanged()"
    }
    data class AutocallCountdownStarted(val at: FlightTime) : VerificationEvent()
}
