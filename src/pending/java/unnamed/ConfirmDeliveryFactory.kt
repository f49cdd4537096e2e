// Pending: WheelyPushMessageDelegate, the push delegate it builds, is in no file (see ConfirmDeliveryInteractorAdapter).
package unnamed

/**
 * Wraps the confirm-delivery interactor in a new WheelyPushMessageDelegate on each call.
 */
object ConfirmDeliveryFactory : Function1<ConfirmDeliveryInteractor, WheelyPushMessageDelegate> {
    override fun invoke(pC: ConfirmDeliveryInteractor): WheelyPushMessageDelegate = WheelyPushMessageDelegate(pC)
}
