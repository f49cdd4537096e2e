/*
 * Hides the sheet only if its anchored state accepts Hidden, launching hide in scope and running a
 * completion callback with onHidden.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HiddenStateLauncher constructor(val scope: CoroutineScope, val onHidden: () -> Unit, val state: SheetModel) : () -> Unit {
    override fun invoke(): Unit {
        if (state.anchoredState.confirmChange(SheetPosition.Hidden)) {
            scope.launch { state.hide() }.invokeOnCompletion(ConditionalCallback(state, onHidden, 1))
        }
    }
}
