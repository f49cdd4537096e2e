/*
 * Wraps the current insets in a layout modifier, remembered so it is rebuilt only when the
 * holder's value changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun WindowInsetsProvider(modifier: Modifier): InsetsLayoutModifier {
    val insets = InsetsHolder.current()
    return remember(insets) { InsetsLayoutModifier(insets.insets) }
}
