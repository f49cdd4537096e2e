/*
 * Calls guard.onMerge with both states only while the store's current value is this very instance.
 */
package unnamed

@StoreProvider
class GuardedDispatcher(
        val store: StateHolder<TextFieldState>,
        val guard: LifecycleCallbacks
) {
    fun dispatch(original: TextFieldState?, updated: TextFieldState?) {
        if( store.current.get() === this) {

            guard.onMerge(original, updated)
        }
    }
}
