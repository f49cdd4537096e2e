/*
 * Store listener that runs callback only when the action equals EmptyContextHolder and state
 * equals preState.
 */
package unnamed

class TransitionCallbackHandler(private val callback: () -> Unit) :
    StoreDispatcher<AppState>() {

    override fun onStateChanged(action: Action, preState: AppState, state: AppState) {
        if (action == EmptyContextHolder && state == preState) {
            callback()
        }
    }
}
