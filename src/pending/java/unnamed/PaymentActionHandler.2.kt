package unnamed

// The rest of PaymentActionHandler (src/main/java): the confirmations' failure reasons (ThreeDSecureData.failure_code,
// ThreeDSecureFailure, FailureReason: the first commit's ThreeDSecure request model has no field for them, so a failed
// or cancelled check is confirmed as result false without its reason). (The checkout gateway's results, PaymentErrors,
// and the back press over an approved or declined check are in, written from their branches.)

class PaymentActionHandler {
    private fun cancelThreeDs(paymentMethodId: String, provider: TokenizationProvider) {
        // Cancellation is sent as unavailable with CANCELLED_BY_USER and no message.
        val threeDSecure = ThreeDSecure(
            available = false,
            provider = provider,
            data = ThreeDSecureData(failure_code = ThreeDSecureFailure(FailureReason.CANCELLED_BY_USER))
        )
    }

    private fun failThreeDs(paymentMethodId: String, errorMessage: String, provider: TokenizationProvider) {
        // Failure is sent as unavailable with THREE_DS_FAILED, carrying the provider's error
        // message.
        val threeDSecure = ThreeDSecure(
            available = false,
            provider = provider,
            data = ThreeDSecureData(failure_code = ThreeDSecureFailure(FailureReason.THREE_DS_FAILED, errorMessage))
        )
    }
}
