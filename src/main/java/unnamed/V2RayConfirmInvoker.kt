// IConfirmDeliveryInteractor is the build's ConfirmDeliveryInteractor, and V2RayPrefs the build's ToggleState, renamed
// here.
package unnamed

internal class V2RayConfirmInvoker(private val factory: V2RayConfirmFactory) : Function1<List<*>, Any> {
    override fun invoke(it: List<*>): Any {
        // Positions must match V2RayConfirmFactory's parameters: prefs first, then interactor.
        val p1 = it[0] as ToggleState
        val p2 = it[1] as ConfirmDeliveryInteractor
        return factory(p1, p2)
    }
}
