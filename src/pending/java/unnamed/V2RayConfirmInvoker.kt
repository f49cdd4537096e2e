// Pending: V2RayModePushMessageDelegate (V2RayConfirmFactory's) and V2RayPrefs are in no file. IConfirmDeliveryInteractor
// is the build's ConfirmDeliveryInteractor, renamed here.
package unnamed

class V2RayConfirmInvoker(private val factory: V2RayConfirmFactory) : Function1<List<*>, Any> {
    override fun invoke(it: List<*>): Any {
        // Positions must match V2RayConfirmFactory's parameters: prefs first, then interactor.
        val p1 = it[0] as V2RayPrefs
        val p2 = it[1] as ConfirmDeliveryInteractor
        return factory(p1, p2)
    }
}
