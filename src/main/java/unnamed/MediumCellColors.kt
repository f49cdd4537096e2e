/*
 * Holds the three colors of a medium cell, with value equality over all three.
 */
package unnamed

import androidx.compose.ui.graphics.Color

internal class MediumCellColors(
    val backgroundHighlightedColor: Color,
    val backgroundColor: Color,
    val textColor: Color
) {
    /**
     * Two instances are equal only when all three colors match pairwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so this check admits only this exact class.
        if (other !is MediumCellColors) return false

        if (backgroundHighlightedColor != other.backgroundHighlightedColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false

        return true
    }

    /**
     * Mixes the colors in the order equals checks them, so equal instances hash alike; each step
     * multiplies the running result by 31 before adding the next hash.
     */
    override fun hashCode(): Int {
        var result = backgroundHighlightedColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + textColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediumCellColorSet(" +
                "backgroundHighlightedColor=$backgroundHighlightedColor, " +
                "backgroundColor=$backgroundColor, " +
                "textColor=$textColor)"
    }
}
