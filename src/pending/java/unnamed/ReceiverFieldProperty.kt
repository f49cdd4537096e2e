/*
 * Property reference that reads and writes sendKeyJob on a receiver cast to PublicKeySynchronizer;
 * any other receiver type throws ClassCastException.
 */
package unnamed

internal class ReceiverFieldProperty(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReferenceBase(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return (receiver as PublicKeySynchronizer).sendKeyJob
    }

    override fun set(value: Any?) {
        (receiver as PublicKeySynchronizer).sendKeyJob = value as TaskJob
    }
}
