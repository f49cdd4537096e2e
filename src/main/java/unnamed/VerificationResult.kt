/*
 * Actions from a card's verification step: a start request with the payment method and an optional
 * follow-up action, a cancel, and an error carrying the message to show. The start and error cases
 * compare by value.
 */
package unnamed

// A PaymentFlowAction too: the pay-debt sheet's reducer (CheckoutReducer) takes a card's 3-D Secure confirmation start
// and its failure.
sealed class VerificationResult : UserAction, HasAnalyticsString, PaymentFlowAction {
    class StartVerifyPayment(
        val paymentMethodId: String,
        val dispatchAfterSuccess: Action?
    ) : VerificationResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartVerifyPayment) return false
            if (paymentMethodId != other.paymentMethodId) return false
            if (dispatchAfterSuccess != other.dispatchAfterSuccess) return false
            return true
        }

        /**
         * Combines both fields as a data class would; a null follow-up contributes 0, so two
         * starts for the same method with no follow-up hash alike.
         */
        override fun hashCode(): Int {
            var result = paymentMethodId.hashCode()
            result = 31 * result + (dispatchAfterSuccess?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "StartVerifyPayment(paymentMethodId=$paymentMethodId, dispatchAfterSuccess=$dispatchAfterSuccess)"
        }
    }

    /**
     * A single shared instance, so every cancel is equal to every other.
     */
    data object VerificationCancel : VerificationResult()

    class VerificationError(
        val popupAction: ScreenEffect.ShowMessage
    ) : VerificationResult(), StateGuard {
        /**
         * Equality compares the whole popup action.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerificationError) return false
            if (popupAction != other.popupAction) return false
            return true
        }

        /**
         * The popup action itself serves as the transition key.
         */
        override fun createTransition(): InterceptorKey {
            return popupAction
        }

        /**
         * Hashes only popupAction.message, so equal objects keep equal hashes as long as equal
         * ShowMessage values have equal messages.
         */
        override fun hashCode(): Int {
            return popupAction.message.hashCode()
        }

        override fun toString(): String {
            return "VerificationError(popupAction=$popupAction)"
        }
    }
}
