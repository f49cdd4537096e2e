/*
 * Property reference whose get and set use a job field on the receiver, chosen by kind: 0 targets
 * PublicKeySynchronizer.fetchPublicKeyJob, and any other value targets JobHolder.job.
 */
package unnamed

private class MutableFieldProperty(flags: Int, receiver: Any, owner: Class<*>, name: String, signature: String, private val kind: Int) : PropertyReferenceBase(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as PublicKeySynchronizer).fetchPublicKeyJob
            else -> (receiver as JobHolder).job
        }
    }

    override fun set(value: Any?) {
        when (kind) {
            // A non-null value that is not a TaskJob makes the cast throw.
            0 -> {
                (receiver as PublicKeySynchronizer).fetchPublicKeyJob = value as TaskJob?
            }
            else -> {
                (receiver as JobHolder).job = value as TaskJob?
            }
        }
    }
}
