/*
 * Renders dialog controllers inside a Box. A remembered holder keeps an entry for each controller
 * seen so far and adds the current one when it changes. The state-based overload launches the
 * current dialog's effect, restarting it when the dialog changes, then delegates to the first
 * overload.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun RenderItems(
    current: DialogController,
    modifier: Modifier = Modifier,
    itemContent: @Composable DialogController.() -> Unit
) {
    val stableState = remember { DialogItemsHolder<DialogController>() }
    // Entries are rebuilt only when the controller changes. For example, after A then B the keys
    // are A, B, and switching back to A keeps A, B with no duplicate.
    if (stableState.last != current) {
        stableState.last = current
        val keys = stableState.entries.map { it.dialog }.toMutableList()
        if (!keys.contains(current)) {
            keys.add(current)
        }
        stableState.entries.clear()
        keys.filterNotNull().forEach { item ->
            val entry = DialogItemsHolder.Entry(item) { children ->
                ToggleContent(item, current, keys, stableState, children)
            }
            stableState.entries.add(entry)
        }
    }
    Box(modifier) {
        // Stores this Box's recompose scope in the shared holder on each composition.
        stableState.scope = currentRecomposeScope
        stableState.entries.forEach { entry ->
            key(entry.dialog) {
                // The key ties each entry's composition to its dialog's identity, so reordering
                // does not mix up entry state.
                entry.content { entry.dialog.itemContent() }
            }
        }
    }
}

@Composable
fun RenderItems(
    state: DialogControllerState,
    modifier: Modifier = Modifier,
    itemContent: @Composable DialogController.() -> Unit
) {
    val dialog = state.dialog.value
    val environment = LocalDialogEnvironment.current
    LaunchedEffect(dialog) { dialog.dialogEffect(environment) }
    RenderItems(state.dialog.value, modifier, itemContent)
}
