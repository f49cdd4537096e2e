/*
 * Returns a DistinctValueConsumer built from factory and kept across recompositions. A new one is
 * built only when factory changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class RememberedModifierFactory2(
    val factory: (ModifierEvent) -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): DistinctValueConsumer =
        remember(factory) { DistinctValueConsumer(factory) }
}
