package unnamed

internal class PaymentStatusReducer(
    private val interactor: ViewModelBinding,
) : ReduxComponent<PaymentAction, AppState>() {

    /**
     * Despite its name, this has side effects. Both payment actions report true, and Lifecycled
     * reports false.
     */
    override fun isRelevant(action: PaymentAction, state: AppState): Boolean =
        when (action) {
            is PaymentStatusAction.BonusAdded -> {
                val companyListeningHandle = AuthorizationState.AUTHORIZED
                interactor.collect(
                    companyListeningHandle,
                    DeferredCall(this, action.target, action.payload, 4)
                )
                // Each branch disposes the same handle it collected on before returning.
                interactor.dispose(companyListeningHandle)
                true
            }

            is PaymentStatusAction.Unauthorized -> {
                val companyListeningHandle = AuthorizationState.UNAUTHORIZED
                interactor.collect(companyListeningHandle, DeferredTask(14, this))
                interactor.dispose(companyListeningHandle)
                true
            }

            is Lifecycled -> {
                val guardian = JsonParcelUtils.lookupServiceInstance()
                val variations = action.variations
                // Only variations whose names the guardian tracks are marked Resolved. The states
                // map is changed in place, and all other entries stay as they are.
                val tracked = variations.filter { guardian.trackedNames.contains(it.name) }
                for (variation in tracked) {
                    guardian.states.value[variation.name] =
                        ExperimentState.Resolved(guardian.currentValue(variation.name), true)
                }
                false
            }
        }
}
