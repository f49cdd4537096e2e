/*
 * Dispose handle whose kind chooses the cleanup: kind 0 removes a listener from its host, and any
 * other kind clears a pending timed action.
 */
package unnamed

class DisposeAction(
    val owner: Any,
    val kind: Int,
    val handle: Any?,
) : fe0 {
    override fun dispose() {
        when (kind) {
            0 -> (owner as ListenerHost).listeners.remove(handle as Listener)
            else -> {
                val state = owner as MutableValue<Action.TimedAction?>
                val value = state.value
                // With no pending action nothing happens; otherwise the handle gets it wrapped as
                // ResolvedAction before the state is cleared.
                if (value != null) {
                    val resolved = Action.ResolvedAction(value)
                    (handle as PointerInputSource?)?.isHandled(resolved)
                    state.value = null
                }
            }
        }
    }
}
