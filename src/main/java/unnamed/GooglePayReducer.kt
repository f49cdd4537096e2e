package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GooglePayReducer(
    val deviceInfoProvider: DeviceInfoProvider,
    val paymentRepository: CheckoutDependencies,
    val effectHandler: GooglePayGate) : ReduxComponent<Action, State2>() {

    val scope = MainScope()
    val threeDsRequiredError = "internal_3ds_required"

    /**
     * Returns true only for SucceededGooglePayPayment (and the first commit's Load, see below); all other
     * actions return false.
     */
    override fun isRelevant(action: Action, state: State2): Boolean {
        val paymentAction = action as PaymentFlowAction
        val appState = state as AppState
        when (paymentAction) {
            is PaymentAction2.PayDebt -> {
                if (paymentAction.selectedPaymentMethodId == "GOOGLE_PAY") {
                    val paymentState = appState.getCurrentPaymentState()
                    val asPrice = appState.getOrderUser()?.credits?.getDebt()?.asPrice
                    // Google Pay needs a debt price, a payment state and a Google Pay provider
                    // with attributes; otherwise nothing is dispatched.
                    if (asPrice != null && paymentState != null) {
                        paymentState.availableDebtPaymentProviders
                            ?.find { it.type == PaymentProviderType.GOOGLE_PAY }
                            ?.attributes?.let { params ->
                                val googlePayParams = GooglePayParams(
                                    asPrice.value.toString(),
                                    asPrice.currency_code.currencyCode,
                                    params.provider
                                )
                                dispatch(GooglePayAction.StartGooglePayPayment(googlePayParams))
                            }
                    }
                } else {
                    // Other payment methods first collect device info, run in scope; each device info
                    // pays the debt off with the picked card (the first commit's ResultHandler case 1).
                    val deviceInfo = deviceInfoProvider.collectDeviceInfo(false)
                    deviceInfo.onEach { info ->
                        dispatch(AccountAction.PayOffDebtsWithCard(paymentAction.selectedPaymentMethodId, info, paymentAction.dispatchAfterSuccess))
                    }.launchIn(scope)
                }
                return false
            }
            // The first commit's DebtActions.Load (PaymentAction2.AddCard: the add-card step, as
            // AddCardReducerHandler takes PaymentMethodAction.AddCard) called here
            // effectHandler.handleGooglePayState(appState, SelectorLambdas(4), DebtLambdas(0)); both
            // lambdas (the action for a chosen method, the one without Google Pay) are lost, and
            // nothing in the build dispatches PaymentAction2.AddCard (the add-card row has no click).
            is GooglePayAction.SucceededGooglePayPayment -> {
                val provider = appState.getCurrentPaymentState()?.availableDebtPaymentProviders
                    ?.find { it.type == PaymentProviderType.GOOGLE_PAY }
                    ?.attributes?.provider
                if (provider != null) {
                    // The tokenized payload pays the debt off with the device's info; a failed
                    // tokenization is reported (the first commit's LambdaWrapper2 case 2, inline).
                    val onResult: (kotlin.Result<GooglePayToken>) -> Unit = { result ->
                        result.onSuccess { googlePayToken ->
                            val dispatchAfterSuccess = appState.payDebt?.sheet?.dispatchAfterSuccess
                            deviceInfoProvider.collectDeviceInfo(false).onEach { info ->
                                dispatch(AccountAction.PayOffDebtsWithGooglePay(googlePayToken.token, info, dispatchAfterSuccess))
                            }.launchIn(scope)
                        }
                        if (result.exceptionOrNull() != null) {
                            dispatch(TokenizationOutcome.FailedTokenization)
                        }
                    }
                    val repository = paymentRepository
                    val payload = paymentAction.paymentPayload
                    // Only the CHECKOUTV2 provider starts a payment task; other providers are
                    // ignored.
                    when (provider) {
                        TokenizationProvider.CHECKOUTV2 -> {
                            val task = CheckoutPaymentTask(payload, repository)
                            repository.scope.launch { onResult(runCatching { task() }.onFailure { if (it is CancellationException) throw it }) }
                        }
                        else -> {}
                    }
                }
            }
            is PaymentEvents.RemoteEventHandler -> {
                val error = paymentAction.error
                // An error that contains the 3DS marker leads to a 3DS confirmation instead of a
                // failure.
                if (error.contains(threeDsRequiredError)) {
                    dispatch(VerificationResult.StartVerifyPayment(paymentAction.paymentMethodId, paymentAction.dispatchAfterSuccess))
                    return false
                }
                dispatch(DebtActions.Failed(error))
                return false
            }
            is PaymentEvents.Error -> {
                dispatch(DebtActions.Failed(paymentAction.error))
                return false
            }
            else -> return false
        }
        return true
    }

    override fun onDispose() {
        scope.coroutineContext.cancelChildren()
    }
}
