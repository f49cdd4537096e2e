/*
 * Sealed contract for deriving a Modifier from a source type or from a touch-mode flag.
 */
package unnamed

import androidx.compose.ui.Modifier

sealed interface ModifierFactory4 {
    fun applyWithSource(
        modifier: Modifier,
        source: ModifierSource.Type,
    ): Modifier

    fun applyWhen(
        modifier: Modifier,
        isInTouchMode: Boolean,
    ): Modifier
}
