/*
 * Base for dispatchers that forward actions to a store and learn about state changes through
 * onStateChanged.
 */
package unnamed

import com.ixratia.core.redux.Store
import kotlin.properties.Delegates

abstract class StoreDispatcher<S : State2> : ActionDispatcher {
    /**
     * Must be assigned before dispatch is called, because reading it while unset throws.
     */
    var store: Store<*, *> by Delegates.notNull()
    var retryEnabled = false

    override fun dispatch(action: Action) {
        store.dispatchOrLogDetached(action, retryEnabled)
    }

    abstract fun onStateChanged(action: Action, oldState: S, newState: S)
}
