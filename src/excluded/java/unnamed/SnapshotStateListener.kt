package unnamed

/**
 * Read observer that adds each state read during a run to seen.
 */
class SnapshotStateListener(
    private val seen: ObservedStates<Any>
) : (Any) -> Unit {
    override fun invoke(state: Any) {
        // Mark the state object as read before recording it.
        if (state is DerivedStateRecord) {
            state.recordReadIn(4)
        }
        seen.add(state)
    }
}
