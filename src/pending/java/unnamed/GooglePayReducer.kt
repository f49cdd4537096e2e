package unnamed

class GooglePayReducer(
    val deviceInfoProvider: DeviceInfoProvider,
    val paymentRepository: CheckoutDependencies,
    val effectHandler: GooglePayGate) : ReduxComponent<Action, State2>() {

    val scope = Scopes.create()
    val threeDsRequiredError = "internal_3ds_required"

    /**
     * Returns true only for Load and SucceededGooglePayPayment; all other actions return false.
     */
    override fun isRelevant(action: Action, state: State2): Boolean {
        val paymentAction = action as PaymentFlowAction
        val appState = state as AppState
        when (paymentAction) {
            is DebtActions.PayDebt -> {
                if (paymentAction.paymentMethodId == "GOOGLE_PAY") {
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
                    // Other payment methods first collect device info, run in scope.
                    val onDeviceInfo = DebtCallbacks(this, paymentAction, 1)
                    val deviceInfo = deviceInfoProvider.collectDeviceInfo(false)
                    FlowLaunching.launchIn(FlowEach(deviceInfo, onDeviceInfo, 0), scope)
                }
                return false
            }
            is DebtActions.Load -> {
                effectHandler.fetch(appState, SelectorLambdas(4), DebtLambdas(0))
            }
            is GooglePayAction.SucceededGooglePayPayment -> {
                val provider = appState.getCurrentPaymentState()?.availableDebtPaymentProviders
                    ?.find { it.type == PaymentProviderType.GOOGLE_PAY }
                    ?.attributes?.provider
                if (provider != null) {
                    val onResult = StateCallbacks(this, 2, appState)
                    val repository = paymentRepository
                    val payload = paymentAction.paymentPayload
                    // Only the CHECKOUTV2 provider starts a payment task; other providers are
                    // ignored.
                    when (provider) {
                        AttributesProvider.CHECKOUTV2 -> {
                            val task = CheckoutPaymentTask(payload, repository, null)
                            AppFunctions.launchWithHandler(repository.scope, onResult, null, null, task, 6)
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
                    dispatch(Commands.Confirm3ds(paymentAction.paymentMethodId, paymentAction.dispatchAfterSuccess))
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

    override fun onStart() {
        Scopes.cancel(scope, null)
    }
}
