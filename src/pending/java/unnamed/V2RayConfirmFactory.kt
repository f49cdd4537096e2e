package unnamed

/**
 * Produces the delegate that PushMessageDelegatesRef receives as its last parameter.
 */
object V2RayConfirmFactory : Function2<V2RayPrefs, IConfirmDeliveryInteractor, V2RayModePushMessageDelegate> {
    override fun invoke(pV: V2RayPrefs, pC: IConfirmDeliveryInteractor): V2RayModePushMessageDelegate =
        V2RayModePushMessageDelegate(pV, pC)
}
