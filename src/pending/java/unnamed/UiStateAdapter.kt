/*
 * Contract that turns UI objects into state keys and state, and receives state changes.
 */
package unnamed

import com.ixratia.app.obj.User2

interface UiStateAdapter<AS : State3, S, D> {
    fun toStateKey(ui: Any?): String

    fun getState(ui: State3): User2<S, D>

    fun onStateChange(state: S)
}
