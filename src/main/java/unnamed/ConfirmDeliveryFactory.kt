/*
 * Returns WheelyPushMessageDelegate(interactor) for the given ConfirmDeliveryInteractor on each
 * call.
 */
package unnamed

internal object ConfirmDeliveryFactory : Function1<ConfirmDeliveryInteractor, WheelyPushMessageDelegate> {
    override fun invoke(pC: ConfirmDeliveryInteractor): WheelyPushMessageDelegate = WheelyPushMessageDelegate(pC)
}
