/*
 * Shows composable content held in a State inside a Box whose semantics node does not merge its
 * descendants.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@Composable
private fun OneArg(content: State<@Composable () -> Unit>) {
    Box(
        modifier = Modifier.semantics(mergeDescendants = false) {}
    ) {
        content.value()
    }
}
