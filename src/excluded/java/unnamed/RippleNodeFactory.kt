/*
 * Creates indication nodes from a bounded flag, a radius and a packed color. Factories are
 * compared by those three values, so two factories with the same settings are equal and share a
 * hash code.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode

class RippleNodeFactory(
    private val bounded: Boolean,
    private val radius: Float,
    private val color: Long
) : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        // Each call builds a new SheetController for the given interaction source; the color is
        // handed over inside a TimeSource lambda that returns the captured value.
        return SheetController(
            interactionSource = interactionSource,
            bounded = bounded,
            radius = radius,
            color = TimeSource {
                color
            }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RippleNodeFactory) return false

        if (bounded != other.bounded) return false
        // Radius and color are compared through the Dimension2 and Color2 helpers rather than with
        // raw ==.
        if (!Dimension2.isSameDimension(radius, other.radius)) return false
        if (null != null) return false
        return Color2.isSameColor(color, other.color)
    }

    /**
     * Combines the fields with the multiply-by-31 scheme, starting with bounded and ending with
     * color.
     */
    override fun hashCode(): Int {
        var result = bounded.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result
        result = 31 * result + color.hashCode()
        return result
    }
}
