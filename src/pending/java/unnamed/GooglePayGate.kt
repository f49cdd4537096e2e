package unnamed

import com.ixratia.app.obj.PaymentMethod

class GooglePayGate(
    val googlePayInteractor: EventListener2,
    val storeAware: ReduxStoreHolder<*, *>
) {

    fun handleGooglePayState(
        state: AppState,
        e: (PaymentMethod) -> Action,
        e1: () -> Action
    ) {
        // The !! throws if the linked_google_pay toggle is absent.
        val get = JsonParcelUtils.lookupServiceInstance().featureToggles().get("linked_google_pay")!!
        if (!(get as FeatureFlag).isEnabled()) {
            this.storeAware.onReceive(e1())
        } else {
            // With no debt state, the Google Pay handler runs without further checks.
            val am = Mapper2.debtPaymentState(state)
            if (am != null) {
                if (!am.isReadyToPay) {
                    this.storeAware.onReceive(e1())
                    return
                }
                val iterable = am.availableDebtPaymentProviders
                // An empty provider list falls back to e1, the same as not being ready.
                if (iterable !is Collection || !iterable.isEmpty()) {
                    val iterator = iterable.iterator()
                    while (iterator.hasNext()) {
                        // The first GOOGLE_PAY provider hands off to googlePayInteractor; with
                        // none, the code falls through to e1.
                        if ((iterator.next()).getType() == PaymentProviderType.GOOGLE_PAY) {
                            val t =
                                ActionFunction3(this, e1, e, 0)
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
            val t2 = ActionFunction3(this, e1, e, 0)
            this.googlePayInteractor.onEvent(t2)
        }
    }
}
