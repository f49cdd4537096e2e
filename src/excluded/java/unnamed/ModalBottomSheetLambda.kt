/*
 * Returns a suspend block whose only action is calling L on sheetState.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun sheetStateEffect(sheetState: Oq2): suspend CoroutineScope.() -> Unit = {
    sheetState.L()
}
