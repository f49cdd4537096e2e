package unnamed

import kotlinx.coroutines.launch

/**
 * Handles payment verification actions and 3DS results.
 * */
class PaymentActionHandler(
    private val client: VerificationDataObtainer,
    private val api: ConfirmVerificationInteractor,
    private val stateSelector: (AppState) -> ThreeDSecureState?
) : ReduxComponent<PaymentFlowAction, AppState>() {

    private var pendingAction: Action? = null
    private val store: BraintreeVerifierFactory = BraintreeVerifierFactory

    /**
     * Returns true only when EmptyContextHolder finds an Approved or Declined verification. Every
     * other action yields false.
     */
    override fun isRelevant(action: PaymentFlowAction, state: AppState): Boolean = when (action) {
        // API :: get three_ds data
        is VerificationResult.StartVerifyPayment -> {
            pendingAction = action.action
            // The callback result is re-dispatched as TokenizedSuccess, which this handler then
            // confirms through authorizePayment.
            client.obtainVerificationData(action.paymentMethodId, null) {
                dispatch(PaymentErrors.TokenizedSuccess(action.paymentMethodId, it))
            }
            false
        }

        // Braintree :: finished 3Ds
        is PaymentEvent.BraintreeVerificationSuccessful -> {
            Analytics.billing.trackUpdateCardVerifySuccess("BRAINTREE")
            authorizePayment(action.paymentMethodId, action.nonce, TokenizationProvider.BRAINTREE)
            false
        }

        // Braintree :: failed 3Ds
        is PaymentEvent.BraintreeVerificationFailed -> {
            val errorReason = action.errorMessage
            Analytics.billing.trackUpdateCardVerifyFail("BRAINTREE", errorReason)
            failThreeDs(action.paymentMethodId, errorReason, TokenizationProvider.BRAINTREE)
            false
        }

        // Braintree :: canceled 3Ds
        is PaymentEvent.BraintreeVerificationCancelled -> {
            // All user cancellations are reported with the fixed reason "user_canceled_3ds".
            Analytics.billing.trackUpdateCardVerifyFail("BRAINTREE", "user_canceled_3ds")
            cancelThreeDs(action.paymentMethodId, TokenizationProvider.BRAINTREE)
            false
        }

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

    /**
     * Confirms a successful verification with the provider's data.
     */
    private fun authorizePayment(paymentMethodId: String, nonce: String, provider: TokenizationProvider) {
        // Providers other than BRAINTREE and CHECKOUTV2 make requireNotNull throw
        // IllegalArgumentException before anything is confirmed.
        val threeDSecure: ThreeDSecure = requireNotNull(
            when(provider) {
                // For Braintree the received value is sent as the nonce.
                TokenizationProvider.BRAINTREE -> ThreeDSecure(
                    available = true,
                    provider = provider,
                    data = ThreeDSecureData(_nonce = nonce)
                )
                // For CHECKOUTV2 the same value is sent in acs_url instead of the nonce field.
                TokenizationProvider.CHECKOUTV2 -> ThreeDSecure(
                    available = true,
                    provider = provider,
                    data = ThreeDSecureData(acs_url = nonce)
                )
                else -> null
            }
        )

        // All three confirm paths dispatch the callback result as ConfirmVerificationFinally.
        api.confirmVerification(paymentMethodId, threeDSecure) {
            dispatch(ConfirmVerificationFinally(it))
        }
    }

    /**
     * Confirms a verification that was cancelled by the user.
     */
    private fun cancelThreeDs(paymentMethodId: String, provider: TokenizationProvider) {
        // Cancellation is sent as unavailable with CANCELLED_BY_USER and no message.
        val threeDSecure = ThreeDSecure(
            available = false,
            provider = provider,
            data = ThreeDSecureData(failure_code = ThreeDSecureFailure(FailureReason.CANCELLED_BY_USER))
        )

        api.confirmVerification(paymentMethodId, threeDSecure) {
            dispatch(ConfirmVerificationFinally(it))
        }
    }

    /**
     * Confirms a verification whose 3DS step failed with [errorMessage].
     */
    private fun failThreeDs(paymentMethodId: String, errorMessage: String, provider: TokenizationProvider) {
        // Failure is sent as unavailable with THREE_DS_FAILED, carrying the provider's error
        // message.
        val threeDSecure = ThreeDSecure(
            available = false,
            provider = provider,
            data = ThreeDSecureData(failure_code = ThreeDSecureFailure(FailureReason.THREE_DS_FAILED, errorMessage))
        )

        api.confirmVerification(paymentMethodId, threeDSecure) {
            dispatch(ConfirmVerificationFinally(it))
        }
    }

    private fun trackUpdateCardFailed(e: Throwable) {
        val reason = e.message.orEmpty()
        val properties = listOf("reason" to reason)
            .asSequence()
            .toEventProperties()
            .toMap()
        val event = AnalyticsEvent(
            "Billing - Update Card - Fail",
            properties,
            listOf(AnalyticsDestination.SNOWPLOW)
        )
        Analytics.scope.launch {
            Analytics.send(event)
        }
        dispatch(VerificationResult.VerificationError(ScreenEvent.ShowMessage(ErrorMapper.toMessage(e))))
    }
}
