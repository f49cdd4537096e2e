package unnamed

/**
 * Written from its callers (CommonHelpers2.reduce): no file of the first commit holds it. The
 * root reducer hands it each action with the slice reducer about to take it; like
 * MiscHelpers.dispatchAction, which takes the same pair, it keeps nothing.
 */
class ReducerTracer {
    fun trace(action: Action, reducer: Reducer<*, *, *>) {
    }

    companion object {
        @JvmField
        val instance = ReducerTracer()
    }
}
