/*
 * Measures the one child with the incoming constraints, takes the child's size as its own, and
 * places it at the origin in a graphics layer that the current block configures.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/**
 * Layout node that places its content in a graphics layer configured by [block].
 */
internal class BlockGraphicsLayerModifier(
    var block: GraphicsLayerScope.() -> Unit
) : Modifier.Node(), LayoutModifierNode {

    /**
     * False turns off Compose's automatic invalidation on node update, and nothing here
     * invalidates when block is reassigned.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.placeWithLayer(0, 0, layerBlock = block)
        }
    }

    override fun toString(): String = "BlockGraphicsLayerModifier(block=$block)"
}
