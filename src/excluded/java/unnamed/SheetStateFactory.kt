/*
 * Builds a fresh SheetStateHolder for each starting SheetPosition. It passes the captured expanded
 * flag, density, change callback and skip flag through unchanged.
 */
package unnamed

import androidx.compose.ui.unit.Density

internal class SheetStateFactory(
    private val expanded: Boolean,
    private val density: Density,
    private val onStateChange: (SheetPosition) -> Boolean,
    private val skipHalfExpanded: Boolean,
) : (SheetPosition) -> SheetStateHolder {
    override fun invoke(v: SheetPosition): SheetStateHolder {
        return SheetStateHolder(
            expanded,
            density,
            v,
            onStateChange,
            skipHalfExpanded,
        )
    }
}
