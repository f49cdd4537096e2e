/*
 * Derives the four intrinsic sizes from the implementor's single measure function. Each default
 * wraps the intrinsic measurable in an IntrinsicRequirement tagged min or max and width or height,
 * builds constraints from the given cross-axis size, wraps the layout node with its layout
 * direction in a MeasureScopeWrapper, and runs measure. Width queries return the result's
 * getCapacity, height queries its getSize.
 */
package unnamed

interface IntrinsicSizeModifier2 : ModifierNode {

    /**
     * The only abstract member; the intrinsic defaults call it with an IntrinsicRequirement as the
     * measurable, so implementations must not assume a regular child.
     */
    fun measure(
        scope: LayoutMeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult

    fun minIntrinsicWidth(
        layoutNode: LayoutNode,
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val intrinsicRequirement = IntrinsicRequirement(
            measurable = measurable,
            minMax = IntrinsicMinMax.Min,
            widthHeight = IntrinsicDimension.Width
        )
        // The known height goes in the second position with 0 in the first; the height queries
        // below swap this, passing the width first and 0 second.
        val constraints = Constrains.fromMaxSizes(0, height, 7)
        val measureable = MeasureScopeWrapper(
            positionedLayoutModifier = layoutNode,
            layoutDirection = layoutNode.getLayoutDirection()
        )
        // Width queries read getCapacity, height queries read getSize.
        return measure(measureable, intrinsicRequirement, constraints).getCapacity()
    }

    fun maxIntrinsicWidth(
        layoutNode: LayoutNode,
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {

        val intrinsicRequirement = IntrinsicRequirement(
            measurable = measurable,
            minMax = IntrinsicMinMax.Max,
            widthHeight = IntrinsicDimension.Width
        )

        val constraints = Constrains.fromMaxSizes(0, height, 7)

        val measureable = MeasureScopeWrapper(
            positionedLayoutModifier = layoutNode,
            layoutDirection = layoutNode.getLayoutDirection()
        )

        return measure(measureable, intrinsicRequirement, constraints).getCapacity()
    }

    fun minIntrinsicHeight(
        layoutNode: LayoutNode,
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {

        val intrinsicRequirement = IntrinsicRequirement(
            measurable = measurable,
            minMax = IntrinsicMinMax.Min,
            widthHeight = IntrinsicDimension.Height
        )

        val constraints = Constrains.fromMaxSizes(width, 0, 13)

        val measureable = MeasureScopeWrapper(
            positionedLayoutModifier = layoutNode,
            layoutDirection = layoutNode.getLayoutDirection()
        )

        return measure(measureable, intrinsicRequirement, constraints).getSize()
    }

    fun maxIntrinsicHeight(
        layoutNode: LayoutNode,
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val intrinsicRequirement = IntrinsicRequirement(
            measurable = measurable,
            minMax = IntrinsicMinMax.Max,
            widthHeight = IntrinsicDimension.Height
        )

        // Same steps as minIntrinsicHeight with Max, built inline.
        return measure(
            scope = MeasureScopeWrapper(
                positionedLayoutModifier = layoutNode,
                layoutDirection = layoutNode.getLayoutDirection()
            ),
            measurable = intrinsicRequirement,
            constraints = Constrains.fromMaxSizes(width, 0, 13)
        ).getSize()
    }
}
