package unnamed

import com.ixratia.wheely.R
import kotlinx.coroutines.launch

/**
 * Handles payment verification actions and 3DS results.
 * The checkout gateway's results (PaymentErrors.*) and the back press that cancels a verification the state holds as
 * approved or declined (ThreeDsStatus is VerificationParams' Approved/Declined/Pending) are in; the confirmations'
 * failure reasons go in the attributes' failure_code (the first commit's ThreeDSecureData.failure_code).
 * */
internal class PaymentActionHandler(
    private val client: ObtainVerificationDataInteractor,
    private val api: ConfirmVerificationInteractor,
    private val stateSelector: (AppState) -> ThreeDSecureState?
) : ReduxComponent<Action, AppState>() {

    private var pendingAction: Action? = null
    private val store: BraintreeVerifierFactory = BraintreeVerifierFactory

    /**
     * Every handled action yields false.
     */
    override fun isRelevant(action: Action, state: AppState): Boolean = when (action) {
        // API :: get three_ds data
        is VerificationResult.StartVerifyPayment -> {
            pendingAction = action.dispatchAfterSuccess
            // The gateway's parameters start the provider's check (the first commit's SwitchLambda5 default
            // case, inline in onVerificationData).
            client.obtainVerificationData(action.paymentMethodId, null) {
                onVerificationData(action.paymentMethodId, it)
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
                    is VerificationParams.Approved -> {
                        // Cancelled comes back into this handler, which confirms the cancellation
                        // with the status's own method ID and provider.
                        dispatch(PaymentErrors.Cancelled(paymentStatus.paymentMethodId, paymentStatus.provider, null))
                        true
                    }

                    is VerificationParams.Declined -> {
                        dispatch(PaymentErrors.Cancelled(paymentStatus.paymentMethodId, paymentStatus.provider, null))
                        true
                    }

                    VerificationParams.Pending -> false

                    // A check still under way (a gateway page, its verify events) is neither approved nor declined.
                    else -> false
                }
            } ?: false
        }

        else -> false
    }

    /**
     * The verification data's outcome: on success the provider's check starts (Braintree's screen, or the checkout
     * gateway's page); another provider, or a failure, is reported as a VerificationError.
     */
    private fun onVerificationData(paymentMethodId: String, result: kotlin.Result<CreateCardResponse>) {
        if (result.isSuccess) {
            val paymentsResponse = result.getOrThrow()
            val provider = paymentsResponse.data.threeDSecureParams.provider
            when (provider) {
                TokenizationProvider.BRAINTREE -> {
                    val attributes = paymentsResponse.data.threeDSecureParams.attributes
                    // A missing token or nonce throws IllegalArgumentException instead of
                    // dispatching an error.
                    val token = requireNotNull(attributes.token)
                    val nonce = requireNotNull(attributes.nonce)
                    val forceChallenge = attributes.force_challenge
                    dispatch(
                        NavigationAction.PerformBraintreeVerification(
                            paymentMethodId,
                            token,
                            nonce,
                            forceChallenge,
                            null,
                            null
                        )
                    )
                }
                TokenizationProvider.CHECKOUTV2 -> {
                    val attributes = paymentsResponse.data.threeDSecureParams.attributes
                    val verificationUrl = requireNotNull(attributes.verification_url)
                    val successUrl = requireNotNull(attributes.success_url)
                    val failureUrl = requireNotNull(attributes.failure_url)
                    val verificationParams = VerificationParams.Full(
                        paymentMethodId,
                        null,
                        verificationUrl,
                        successUrl,
                        failureUrl
                    )
                    // This branch dispatches through ActionDispatcher rather than the handler.
                    ActionDispatcher.dispatch(VerificationAction.PerformCheckoutVerification(verificationParams))
                }
                else -> {
                    // Any other provider gets the generic 3-D Secure error message.
                    val showMessage = ScreenEffect.ShowMessage(
                        Message3(null, MessageText.Resource(R.string.add_card_3d_secure_error))
                    )
                    dispatch(VerificationResult.VerificationError(showMessage))
                }
            }
        }
        // A Result is either a success or a failure, so at most one of the two branches dispatches.
        val exceptionOrNull = result.exceptionOrNull()
        if (exceptionOrNull != null) {
            val errorMessage = ErrorMapper.toMessage(exceptionOrNull)
            dispatch(VerificationResult.VerificationError(ScreenEffect.ShowMessage(errorMessage)))
        }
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
                    result = true,
                    provider = provider,
                    attributes = threeDSecureAttributes(nonce = nonce)
                )
                // For CHECKOUTV2 the same value is sent as the token instead of the nonce field.
                TokenizationProvider.CHECKOUTV2 -> ThreeDSecure(
                    result = true,
                    provider = provider,
                    attributes = threeDSecureAttributes(token = nonce)
                )
                else -> null
            }
        )

        // All three confirm paths hand the result to onConfirmed.
        api.confirmVerification(paymentMethodId, threeDSecure, ::onConfirmed)
    }

    /**
     * Confirms a verification that was cancelled by the user.
     */
    private fun cancelThreeDs(paymentMethodId: String, provider: TokenizationProvider) {
        // Cancellation is sent as unavailable with CANCELLED_BY_USER and no message.
        val threeDSecure = ThreeDSecure(
            result = false,
            provider = provider,
            attributes = threeDSecureAttributes(failure = ThreeDSecureFailure(FailureReason.CANCELLED_BY_USER))
        )

        api.confirmVerification(paymentMethodId, threeDSecure, ::onConfirmed)
    }

    /**
     * Confirms a verification whose 3DS step failed with [errorMessage].
     */
    private fun failThreeDs(paymentMethodId: String, errorMessage: String, provider: TokenizationProvider) {
        // Failure is sent as unavailable with THREE_DS_FAILED, carrying the provider's error
        // message.
        val threeDSecure = ThreeDSecure(
            result = false,
            provider = provider,
            attributes = threeDSecureAttributes(failure = ThreeDSecureFailure(FailureReason.THREE_DS_FAILED, errorMessage))
        )

        api.confirmVerification(paymentMethodId, threeDSecure, ::onConfirmed)
    }

    /**
     * The server's answer to a confirmation (the first commit's ProxyFunction case 10, inline): a confirmed card is
     * reported as UpdateCardSucceeded, then the action that waited on the verification follows; a refusal is
     * reported through trackUpdateCardFailed.
     */
    private fun onConfirmed(result: kotlin.Result<ValidateVerificationResponse>) {
        if (result.isSuccess) {
            // The success event is sent to the Snowplow provider only.
            val event = AnalyticsEvent("Billing - Update Card - Success", null, listOf(AnalyticsDestination.SNOWPLOW))
            Analytics.scope.launch { Analytics.send(event) }
            dispatch(PaymentAction.UpdateCardSucceeded)
            pendingAction?.let(::dispatch)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            trackUpdateCardFailed(error)
        }
    }

    private fun trackUpdateCardFailed(e: Throwable) {
        val reason = e.message.orEmpty()
        val properties = mapParams(filterParams(listOf<Pair<String, Any?>>("reason" to reason).asSequence())).toMap()
        val event = AnalyticsEvent(
            "Billing - Update Card - Fail",
            properties,
            listOf(AnalyticsDestination.SNOWPLOW)
        )
        Analytics.scope.launch {
            Analytics.send(event)
        }
        dispatch(VerificationResult.VerificationError(ScreenEffect.ShowMessage(ErrorMapper.toMessage(e))))
    }
}
