// IConfirmDeliveryInteractor is the build's ConfirmDeliveryInteractor, and V2RayPrefs the build's ToggleState (the
// stored V2Ray flag and mode, AppPreferences), renamed here.
package unnamed

/**
 * Produces the delegate that PushMessageDelegatesRef receives as its last parameter.
 */
internal object V2RayConfirmFactory : Function2<ToggleState, ConfirmDeliveryInteractor, V2RayModePushMessageDelegate> {
    override fun invoke(pV: ToggleState, pC: ConfirmDeliveryInteractor): V2RayModePushMessageDelegate =
        V2RayModePushMessageDelegate(pV, pC)
}
