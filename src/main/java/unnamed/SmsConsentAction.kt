/*
 * Actions for an SMS consent and code entry flow: detecting an SMS, asking for consent through an
 * Intent, retrieving or changing the code, and starting an autocall countdown. Several of these
 * types also implement PinEntryAction or MarkerAction, so the same object can reach handlers
 * written for those types.
 */
package unnamed

import android.content.Intent

sealed interface SmsConsentAction : Action {

    data object DetectSms : SmsConsentAction {
        override fun toString(): String {
            return "DetectSMS"
        }
    }

    /**
     * Equality and hash depend only on the intent, as they would in a data class.
     */
    class RequestConsent(val intent: Intent) : SmsConsentAction {
        override fun toString(): String {
            return "RequestConsent(intent=$intent)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RequestConsent) return false

            if (intent != other.intent) return false

            return true
        }

        override fun hashCode(): Int {
            return intent.hashCode()
        }
    }

    // The first commit's VerificationEvent (joined here: its DetectSMS and RequestConsent are the
    // two above) adds the code step's events below.

    data class CodeRetrieved(val pinCode: String) : SmsConsentAction, PinEntryAction {
        /**
         * Both code actions print without their pinCode, so the code never appears in their string
         * form.
         */
        override fun toString(): String = "CodeRetrieved()"
    }

    data class CodeChanged(val pinCode: String) : SmsConsentAction, PinEntryAction {
        override fun toString(): String = "CodeChanged()"
    }

    data class AutocallCountdownStarted(val at: FlightTime) : SmsConsentAction, MarkerAction, PinEntryAction
}
