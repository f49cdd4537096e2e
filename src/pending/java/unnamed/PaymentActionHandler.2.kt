package unnamed

// The rest of PaymentActionHandler (src/main/java). Waiting on names in no file: PaymentErrors (the checkout
// gateway's results, TokenizedSuccess/Failed/Cancelled with their provider; the pending PaymentWebViewClient sends
// other PaymentErrors cases, and nothing in the build sends these), ThreeDsStatus (Approved/Declined/Pending with their
// payment method and provider: what a ThreeDSecureState's verificationParams would hold for the back press), and the
// confirmation's failure reasons (ThreeDSecureData.failure_code, ThreeDSecureFailure, FailureReason: the first
// commit's ThreeDSecure request model has no field for them, so a failed or cancelled check is confirmed as result
// false without its reason).

class PaymentActionHandler {
    override fun isRelevant(action: PaymentFlowAction, state: AppState): Boolean = when (action) {
        // success payment verification
        is PaymentErrors.TokenizedSuccess -> {
            Analytics.billing.trackUpdateCardVerifySuccess(action.provider.name)
            authorizePayment(action.paymentMethodId, action.nonce, action.provider)
            false
        }

        is PaymentErrors.Failed -> {
            Analytics.billing.trackUpdateCardVerifyFail(action.provider.name, action.errorMessage)
            failThreeDs(action.paymentMethodId, action.errorMessage, action.provider)
            false
        }

        is PaymentErrors.Cancelled -> {
            Analytics.billing.trackUpdateCardVerifyFail(action.provider.name, "user_canceled_3ds")
            cancelThreeDs(action.paymentMethodId, action.provider)
            false
        }

        // Cancels a verification that the state still holds as approved or declined
        is EmptyContextHolder -> {
            // With no 3DS state selected, nothing is dispatched and the result is false.
            stateSelector(state)?.let { threeDsState ->

                val paymentStatus = threeDsState.verificationParams

                when (paymentStatus) {
                    is ThreeDsStatus.Approved,
                    is ThreeDsStatus.Declined -> {
                        // Cancelled comes back into this handler, which confirms the cancellation
                        // with the status's own method ID and provider.
                        dispatch(
                            PaymentErrors.Cancelled(
                                paymentStatus.paymentMethodId, paymentStatus.provider, null
                            )
                        )
                        true
                    }

                    is ThreeDsStatus.Pending -> false
                }
            } ?: false
        }

        else -> false
    }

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
