package unnamed

/**
 * Wraps the confirm-delivery interactor in a new WheelyPushMessageDelegate on each call.
 */
object ConfirmDeliveryFactory : Function1<IConfirmDeliveryInteractor, WheelyPushMessageDelegate> {
    override fun invoke(pC: IConfirmDeliveryInteractor): WheelyPushMessageDelegate = WheelyPushMessageDelegate(pC)
}
