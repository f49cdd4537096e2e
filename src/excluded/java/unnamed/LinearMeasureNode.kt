/*
 * Measures the single child, rebuilds the anchors in measureSlot from the child's size and
 * constraints, then places the child along the chosen axis.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.math.roundToInt

internal class LinearMeasureNode<T : Any> :
    Modifier.Node(),
    IntrinsicSizeModifier2 {

    lateinit var orientation: Orientation
    lateinit var measureFunction: AnchorsCalculator
    lateinit var measureSlot: MeasureSlot<T>
    var measured = false

    /**
     * Clearing measured makes the next lookahead pass rebuild the anchors.
     */
    override fun C1() {
        measured = false
    }

    override fun measure(
        measureScope: LayoutMeasureScope,
        measurable: Measurable2,
        constraints: Long,
    ): ResultSource5 {
        val placeable = measurable.measure(constraints)

        // Anchors are rebuilt on every ordinary pass, but on a lookahead pass only while measured
        // is false; once a lookahead pass sets measured, ordinary passes leave it true.
        if (!measureScope.isLookingAhead() || !measured) {
            val packedSize = PackedSize(ColorUtils.packInts(placeable.width, placeable.height))
            @Suppress("UNCHECKED_CAST")
            val (anchors, target) = measureFunction.invoke(packedSize, ConstraintsKt(constraints)) as Pair<Anchors, T>
            measureSlot.updateAnchors(anchors, target)
        }

        measured = measureScope.isLookingAhead() || measured

        return measureScope.layoutWithAlignment(
            width = placeable.width,
            height = placeable.height,
            alignmentLines = emptyMap(),
        ) {
            // While looking ahead the node is placed at the target anchor, otherwise at the current offset
            val offset = if (measureScope.isLookingAhead()) {
                measureSlot.anchors().positionOf(measureSlot.targetValue.value)
            } else {
                measureSlot.requireOffset()
            }

            // The offset goes only on the axis that matches orientation, and the other coordinate
            // stays 0. For example, Horizontal with offset 12.6 places the child at (13, 0).
            val x = if (orientation == Orientation.Horizontal) offset else 0f

            val y = if (orientation == Orientation.Vertical) offset else 0f

            MeasuredItem.Placer.place(this, placeable, x.roundToInt(), y.roundToInt())
        }
    }
}
