/*
 * Models phone verification actions as a sealed hierarchy, so an exhaustive when must cover all
 * four cases. EditPhoneNumber and ResendCodeAction are singletons, while PhoneNumberInput and
 * CodeInput each carry a nullable string. CodeInput and ResendCodeAction also implement
 * SmsConsentAction.
 */
package unnamed

// The build's VerificationAction (payment verification), ResultSource (a fetcher) and
// AttachmentAction (a sealed set of its own) are other types than the ones these cases named, and
// were left off.
internal sealed class PhoneVerificationAction : ActionMarker, VerificationMarker, MarkerAction {
    object EditPhoneNumber : PhoneVerificationAction(), PickerListener, ResultSource4 {
        /**
         * Equality is by type alone, and hashCode returns a fixed constant to stay consistent with
         * it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is EditPhoneNumber
        }

        override fun hashCode(): Int {
            return 1875682873
        }

        override fun toString(): String {
            return "EditPhoneNumber"
        }
    }

    data class PhoneNumberInput(
        val number: String?
    ) : PhoneVerificationAction() {
        /**
         * toString yields only "PhoneNumberInput" and leaves out the number, while equals and
         * hashCode still come from the data class.
         */
        override fun toString(): String {
            return PhoneNumberInput::class.java.simpleName
        }
    }

    data class CodeInput(val code: String?) : PhoneVerificationAction(), SmsConsentAction {
        override fun toString(): String {
            return CodeInput::class.java.simpleName
        }
    }

    object ResendCodeAction : PhoneVerificationAction(), SmsConsentAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is ResendCodeAction
        }

        override fun hashCode(): Int {
            return 1902615804
        }

        override fun toString(): String {
            return "ResendCode"
        }
    }
}
