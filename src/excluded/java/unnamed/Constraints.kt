/*
 * Holds a child's measured size and constraints, derives the clamped width and height plus a
 * centering offset from them, and places the child through scope helpers. Setting measuredSize or
 * measurementConstraints recomputes width, height and apparentToRealOffset. The PlacementScope
 * helpers then copy the scope's frame-of-reference flag onto the child, optionally mirror x for a
 * right-to-left parent, add apparentToRealOffset and call placeAt or placeWithLayer. Every scope
 * helper passes a zIndex of 0.
 */
package unnamed

/**
 * A measured child that its parent places through a [PlacementScope].
 */
public abstract class Placeable : Measured {

    /**
     * Written by recalculateWidthAndHeight; a direct assignment lasts only until the next real
     * change to the measured size or the constraints.
     */
    public var width: Int = 0
    public var height: Int = 0

    public var measuredSize: IntSize = IntSize(0, 0)
        set(value) {
            // Skips the recalculation when the new size equals the current one, so width, height
            // and the offset are only recomputed on a real change.
            if (field != value) {
                field = value
                recalculateWidthAndHeight()
            }
        }

    public var measurementConstraints: Constraints = DefaultConstraints
        set(value) {
            if (field != value) {
                field = value
                recalculateWidthAndHeight()
            }
        }

    /** Offset that centers the measured size inside the size allowed by the constraints. */
    public var apparentToRealOffset: IntOffset = IntOffset.Zero

    /**
     * Unclamped height, which differs from height when the constraints do not allow the measured
     * size.
     */
    public open val measuredHeight: Int
        get() = measuredSize.height

    public open val measuredWidth: Int
        get() = measuredSize.width

    /** Clamps the measured size to the constraints and updates the centering offset. */
    public fun recalculateWidthAndHeight() {
        width = measuredSize.width.coerceIn(measurementConstraints.minWidth, measurementConstraints.maxWidth)
        height = measuredSize.height.coerceIn(measurementConstraints.minHeight, measurementConstraints.maxHeight)
        // Example: a measured width of 100 with minWidth 120 gives width 120 and an x offset of
        // 10, while a measured width of 150 with maxWidth 120 gives width 120 and an offset of
        // -15. Odd differences truncate toward zero, so 101 inside 120 gives 9.
        apparentToRealOffset = IntOffset((width - measuredSize.width) / 2, (height - measuredSize.height) / 2)
    }

    /** The layer is not applied here; the child is placed without a layer block. */
    public open fun placeWithLayer(
        position: IntOffset,
        zIndex: Float,
        layer: GraphicsLayer?
    ): Unit = placeAt(position, zIndex, null)

    public abstract fun placeAt(
        position: IntOffset,
        zIndex: Float,
        layerBlock: (GraphicsLayerScope.() -> Unit)?
    ): Unit

    public abstract class PlacementScope {
        /**
         * Copied onto a FrameAwarePlaceable by handleFrameOfReferencePlacement each time one of
         * the helpers places it.
         */
        public var frameOfReferencePlacement: Boolean = false

        public abstract val parentLayoutDirection: LayoutDirection

        public abstract val parentWidth: Int

        /** Places the child, mirrored horizontally when the parent is laid out right to left. */
        public fun Placeable.placeRelative(x: Int, y: Int) {
            val position = IntOffset(x, y)
            // Mirroring needs both a non-Ltr direction and a known parent width, so a parentWidth
            // of 0 uses the unmirrored position. Example: parentWidth 300, width 100 and x 20 give
            // x 180, leaving the child's right edge 20 from the parent's right edge.
            if (parentLayoutDirection != LayoutDirection.Ltr && parentWidth != 0) {
                val mirrored = IntOffset(parentWidth - width - position.x, position.y)
                handleFrameOfReferencePlacement(this)
                placeAt(mirrored + apparentToRealOffset, 0.0f, null)
            } else {
                handleFrameOfReferencePlacement(this)
                placeAt(position + apparentToRealOffset, 0.0f, null)
            }
        }

        /**
         * Other placeables keep whatever state they have. The flag is set before placeAt, so the
         * child already sees it while placing.
         */
        public fun handleFrameOfReferencePlacement(placeable: Placeable) {
            if (placeable is FrameAwarePlaceable) {
                placeable.isPlacedUnderFrameOfReference = frameOfReferencePlacement
            }
        }

        public fun Placeable.placeAtOffset(position: IntOffset) {
            handleFrameOfReferencePlacement(this)
            placeAt(position + apparentToRealOffset, 0.0f, null)
        }

        /**
         * Unlike placeRelative, this never mirrors for the layout direction.
         */
        public fun Placeable.place(x: Int, y: Int) {
            val position = IntOffset(x, y)
            handleFrameOfReferencePlacement(this)
            placeAt(position + apparentToRealOffset, 0.0f, null)
        }

        /**
         * Uses the same mirroring as placeRelative but passes DefaultLayerBlock as the layer
         * block.
         */
        public fun Placeable.placeRelativeWithLayer(x: Int, y: Int) {
            val layerBlock = DefaultLayerBlock
            val position = IntOffset(x, y)
            if (parentLayoutDirection != LayoutDirection.Ltr && parentWidth != 0) {
                val mirrored = IntOffset(parentWidth - width - position.x, position.y)
                handleFrameOfReferencePlacement(this)
                placeAt(mirrored + apparentToRealOffset, 0.0f, layerBlock)
            } else {
                handleFrameOfReferencePlacement(this)
                placeAt(position + apparentToRealOffset, 0.0f, layerBlock)
            }
        }

        public fun Placeable.placeRelativeWithLayerAt(position: IntOffset) {
            val layerBlock = DefaultLayerBlock
            if (parentLayoutDirection != LayoutDirection.Ltr && parentWidth != 0) {
                val mirrored = IntOffset(parentWidth - width - position.x, position.y)
                handleFrameOfReferencePlacement(this)
                placeAt(mirrored + apparentToRealOffset, 0.0f, layerBlock)
            } else {
                handleFrameOfReferencePlacement(this)
                placeAt(position + apparentToRealOffset, 0.0f, layerBlock)
            }
        }

        /**
         * Goes through placeWithLayer, whose base version drops the layer and calls placeAt with
         * no layer block unless a subclass overrides it.
         */
        public fun Placeable.placeRelativeWithGraphicsLayer(position: IntOffset, layer: GraphicsLayer?) {
            if (parentLayoutDirection != LayoutDirection.Ltr && parentWidth != 0) {
                val mirrored = IntOffset(parentWidth - width - position.x, position.y)
                handleFrameOfReferencePlacement(this)
                placeWithLayer(mirrored + apparentToRealOffset, 0.0f, layer)
            } else {
                handleFrameOfReferencePlacement(this)
                placeWithLayer(position + apparentToRealOffset, 0.0f, layer)
            }
        }

        public fun Placeable.placeWithLayerBlock(
            x: Int,
            y: Int,
            layerBlock: GraphicsLayerScope.() -> Unit = DefaultLayerBlock
        ) {
            val position = IntOffset(x, y)
            handleFrameOfReferencePlacement(this)
            placeAt(position + apparentToRealOffset, 0.0f, layerBlock)
        }

        public fun Placeable.placeWithLayerAt(position: IntOffset) {
            val layerBlock = DefaultLayerBlock
            handleFrameOfReferencePlacement(this)
            placeAt(position + apparentToRealOffset, 0.0f, layerBlock)
        }
    }
}
