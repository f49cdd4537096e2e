/*
 * Takes element 0 as HostConfigProvider and element 1 as ConfirmDeliveryInteractor and passes both
 * to the held HostConfigFunction.
 */
package unnamed

class HostConfigConfirmInvoker(private val factory: HostConfigFunction) : Function1<List<*>, Any> {
    override fun invoke(it: List<*>): Any {
        val provider = it[0] as HostConfigProvider
        val interactor = it[1] as ConfirmDeliveryInteractor
        return factory(provider, interactor)
    }
}
