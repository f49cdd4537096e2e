/*
 * Property reference that reads and writes the pendingFilter Job of a ContactsQueryConfig
 * receiver.
 */
package unnamed

import kotlinx.coroutines.Job

internal class MutableFieldReference(
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
) : PropertyReferenceBase(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        // Throws a cast exception if the receiver is not a ContactsQueryConfig.
        return (receiver as ContactsQueryConfig).pendingFilter
    }

    /**
     * Only a Job or null is accepted.
     */
    override fun set(value: Any?) {
        (receiver as ContactsQueryConfig).pendingFilter = value as Job?
    }
}
