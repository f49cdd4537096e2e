/*
 * Holds a measured size and alignment lines; placing children runs the stored block in the owner
 * node's placement scope, and there are no rulers.
 */
package unnamed

internal class MeasureLayoutResult(
        override val width: Int,
        override val height: Int,
        override val alignmentLines: Map<AlignmentLine, Int>,
        private val placementBlock: Placeable.PlacementScope.() -> Unit,
        private val owner: DensityMeasureDelegate
) : ResultSource5 {

    override fun placeChildren() {
        placementBlock(owner.node.placementScope)
    }

    override val rulers: ((Any?) -> Unit)? get() = null
}
