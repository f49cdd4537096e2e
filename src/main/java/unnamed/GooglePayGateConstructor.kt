/*
 * Builds a GooglePayGate from an interactor and a store, passed in that order.
 */
package unnamed

object GooglePayGateConstructor : Function2<IAddCardGooglePayInteractor, StoreAware<*, *>, GooglePayGate> {
    override fun invoke(
        p0: IAddCardGooglePayInteractor,
        p1: StoreAware<*, *>
    ): GooglePayGate {
        return GooglePayGate(
            p0,
            p1,
        )
    }
}
