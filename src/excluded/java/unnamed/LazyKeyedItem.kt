/*
 * Holds an optional per-index key function and composable per-index item content.
 */
package unnamed

import androidx.compose.runtime.Composable

class LazyKeyedItem(
    override val key: ((index: Int) -> Any)?,
    val content: @Composable LazyItemScope.(index: Int) -> Unit,
) : rb1.cON
