package unnamed

internal class PaymentStatusReducer(
    private val interactor: ViewModelBinding,
) : ReduxComponent<PaymentAction, AppState>() {

    /**
     * Despite its name, this has side effects. Both payment actions report true, and
     * VariationsAction.Loaded reports false. The listeners are the first commit's ResultHandler4
     * (case 4) and DispatchFunction5 (case 14), inline.
     */
    override fun isRelevant(action: PaymentAction, state: AppState): Boolean =
        when (action) {
            is PaymentStatusAction.StateChanged -> {
                val companyListeningHandle = AuthorizationState.AUTHORIZED
                // The fetched variations come back with the action's user and payment state.
                interactor.collect(companyListeningHandle) { result ->
                    dispatch(
                        PaymentStatusAction.VariationsLoaded(
                            action.userState,
                            action.paymentState,
                            result.variations,
                            result.requestError,
                        ),
                    )
                }
                // Each branch disposes the same handle it collected on before returning.
                interactor.dispose(companyListeningHandle)
                true
            }

            is PaymentStatusAction.Unauthorized -> {
                val companyListeningHandle = AuthorizationState.UNAUTHORIZED
                interactor.collect(companyListeningHandle) { result ->
                    dispatch(VariationsAction.Loaded(result.variations, result.requestError))
                }
                interactor.dispose(companyListeningHandle)
                true
            }

            is VariationsAction.Loaded -> {
                val guardian = FeatureToggles.getInstance()
                val variations = action.variations
                // Only variations whose names the guardian tracks are marked remotely enabled, each
                // keeping its local override. The states map is changed in place, and all other
                // entries stay as they are.
                val tracked = variations.filter { guardian.trackedNames.contains(it.name) }
                for (variation in tracked) {
                    guardian.states.value[variation.name] =
                        FeatureFlag.Variation(true, guardian.currentValue(variation.name))
                }
                false
            }

            else -> false
        }
}
