// Pending: V2RayModePushMessageDelegate and V2RayPrefs are in no file. IConfirmDeliveryInteractor is the build's
// ConfirmDeliveryInteractor, renamed here.
package unnamed

/**
 * Produces the delegate that PushMessageDelegatesRef receives as its last parameter.
 */
object V2RayConfirmFactory : Function2<V2RayPrefs, ConfirmDeliveryInteractor, V2RayModePushMessageDelegate> {
    override fun invoke(pV: V2RayPrefs, pC: ConfirmDeliveryInteractor): V2RayModePushMessageDelegate =
        V2RayModePushMessageDelegate(pV, pC)
}
