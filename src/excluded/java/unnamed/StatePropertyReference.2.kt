/*
 * get and set share one kind dispatch: 0 targets ScopedApiHolder.state, 1 targets
 * PassengerSession.state, and any other value targets PushSubscriptionManager.pendingState.
 */
package unnamed

/**
 * Reads and writes the [TaskJob] state of one of three receiver types, selected by [kind].
 */
class StatePropertyReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    @JvmField val kind: Int
) : PropertyReferenceBase(receiver, owner, name, signature, arity) {
    override fun get(): Any? {
        return when (this.kind) {
            0 -> (this.receiver as ScopedApiHolder).state
            1 -> (this.receiver as PassengerSession).state
            else -> (this.receiver as PushSubscriptionManager).pendingState
        }
    }

    /**
     * The value is cast to TaskJob, so any other type throws ClassCastException; a receiver of the
     * wrong class for kind throws as well.
     */
    override operator fun set(value: Any?) {
        when (this.kind) {
            0 -> (this.receiver as ScopedApiHolder).state = value as TaskJob
            1 -> (this.receiver as PassengerSession).state = value as TaskJob
            else -> (this.receiver as PushSubscriptionManager).pendingState = value as TaskJob
        }
    }
}
