/*
 * Reads and writes one job property on a receiver picked by switch: 0 targets
 * CardCreator.createCardJob and any other value targets NotificationsStore.notificationsJob, and
 * set casts the value to i31? before storing it.
 */
package unnamed

class ReceiverPropertyAccessor(
    flags: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    val switch: Int,
) : jv1(receiver, owner, name, signature, flags) {
    override fun get(): Any? = when (switch) {
        0 -> (receiver as CardCreator).createCardJob
        else -> (receiver as NotificationsStore).notificationsJob
    }

    override fun set(value: Any?) {
        when (switch) {
            0 -> (receiver as CardCreator).createCardJob = value as i31?
            else -> (receiver as NotificationsStore).notificationsJob = value as i31?
        }
    }
}
