/*
 * Property reference that reads and writes loadOrdersJob on a bound PassengerOrdersPresenter
 * receiver.
 */
package unnamed

internal class LoadOrdersJobReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : BoundMutablePropertyReference(receiver, owner, name, signature, flags) {
    /**
     * Both casts throw if the receiver isn't that presenter.
     */
    override fun get(): Any? {
        return (receiver as PassengerOrdersPresenter).loadOrdersJob
    }

    override fun set(value: Any?) {
        (receiver as PassengerOrdersPresenter).loadOrdersJob = value as TaskJob?
    }
}
