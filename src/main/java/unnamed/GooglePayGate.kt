/*
 * Decides whether to offer Google Pay when adding a card: it either dispatches e1's action to the
 * store or sends a readiness-check callback to googlePayInteractor, whose result then shows
 * add-card options or falls back to e1.
 */
package unnamed

import com.ixratia.app.obj.PaymentMethod

class GooglePayGate(
    val googlePayInteractor: EventListener2,
    val storeAware: StoreAware<*, *>
) {

    fun handleGooglePayState(
        state: AppState,
        e: (PaymentMethod) -> Action,
        e1: () -> Action
    ) {
        // With the toggle off, no payment state is checked at all.
        if (!FeatureToggles.get("linked_google_pay").isEnabled) {
            this.storeAware.onReceive(e1())
        } else {
            val am = state.getCurrentPaymentState()
            // A null payment state skips the readiness and provider checks and goes straight to
            // the Google Pay event below.
            if (am != null) {
                if (!am.isReadyToPay) {
                    this.storeAware.onReceive(e1())
                    return
                }
                val iterable = am.availableDebtPaymentProviders
                // An empty collection falls back to e1; an iterable that is not a Collection is
                // always scanned.
                if (iterable !is Collection<*> || !iterable.isEmpty()) {
                    val iterator = iterable.iterator()
                    while (iterator.hasNext()) {
                        // Only a provider of type GOOGLE_PAY leads to the event; the scan stops at
                        // the first one, and no match falls back to e1.
                        if ((iterator.next()).type == PaymentProviderType.GOOGLE_PAY) {
                            val t = addCardOptionsCallback(e1, e)
                            this.googlePayInteractor.onEvent(t)
                            return
                        }
                    }
                    this.storeAware.onReceive(e1())
                    return
                }
                this.storeAware.onReceive(e1())
                return
            }
            val t2 = addCardOptionsCallback(e1, e)
            this.googlePayInteractor.onEvent(t2)
        }
    }

    /**
     * The readiness check's callback (the first commit's ActionFunction3 case 0): a true check shows
     * the add-card options, a false or failed check dispatches e1's action instead.
     */
    private fun addCardOptionsCallback(e1: () -> Action, e: (PaymentMethod) -> Action): (kotlin.Result<Boolean>) -> Unit = { result ->
        result
            .onSuccess { ready ->
                if (ready) {
                    // e1 is wrapped in MappedInvoker with 0, and the chosen method is cast to
                    // PaymentMethod before it reaches e.
                    storeAware.onReceive(UiAction.ShowAddCardOptions(MappedInvoker(0, e1), { paymentMethod -> e(paymentMethod as PaymentMethod) }))
                } else {
                    storeAware.onReceive(e1())
                }
            }
            .onFailure { storeAware.onReceive(e1()) }
    }
}

/** A store holder under the name GooglePayGate's callers (GooglePayGateConstructor, SwitchLambda) give it. */
typealias StoreAware<S, A> = ReduxStoreHolder<S, A>
