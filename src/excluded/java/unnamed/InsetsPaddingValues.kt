/*
 * Adapts WindowInsets to PaddingValues by reading each side in pixels through the density and
 * converting it to Dp on every call, so the padding follows the insets' current values. The left
 * and right sides are read for the layout direction passed in.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class InsetsPaddingValues(
    val insets: WindowInsets,
    val density: Density
) : PaddingValues {
    override fun calculateTopPadding() = with(density) { insets.getTop(density).toDp() }

    override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
        with(density) { insets.getLeft(density, layoutDirection).toDp() }

    override fun calculateBottomPadding() = with(density) { insets.getBottom(density).toDp() }

    override fun calculateRightPadding(layoutDirection: LayoutDirection) =
        with(density) { insets.getRight(density, layoutDirection).toDp() }

    /**
     * Equality and the hash both use insets and density, so instances built from equal inputs
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingValues) return false

        return insets == other.insets && density == other.density
    }

    override fun hashCode(): Int {
        var result = insets.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString() = "InsetsPaddingValues(insets=$insets, density=$density)"
}
