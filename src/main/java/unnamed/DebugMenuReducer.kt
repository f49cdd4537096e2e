/*
 * Reduces debug-menu actions by returning the state unchanged for every action.
 */
package unnamed

import com.ixratia.app.architecture.debugmenu.DebugMenuState

internal object DebugMenuReducer : ActionReducer<DebugMenuAction, DebugMenuState> {

    override fun reduce(action: DebugMenuAction, state: DebugMenuState): DebugMenuState = state
}
