/*
 * Sizes and draws a painter inside a layout node, scaling it by contentScale and placing it with
 * alignment. measure and the four intrinsic queries pass constraints through modifyConstraints,
 * which calls computeScaledSize so the painter's aspect ratio is kept when a dimension is
 * unbounded. handleEvent applies computeScaledSize to the canvas size, aligns the result, shifts
 * the canvas, draws the painter, shifts it back and draws the wrapped content. painter, alignment
 * and contentScale are lateinit, so they must be set before any measure or draw call.
 */
package unnamed

import androidx.compose.ui.Modifier.Node
import kotlin.math.max

class PainterModifierNode3 : Node(),
    IntrinsicSizeModifier2, DrawingNode {

    /**
     * Its intrinsicSize is read on every measure, intrinsic and draw path.
     */
    lateinit var painter: Painter

    /**
     * Used only in handleEvent, to offset the scaled painter within the draw area.
     */
    lateinit var alignment: MotionSpec

    /**
     * Maps a source size and a destination size to a packed scale factor inside computeScaledSize.
     */
    lateinit var contentScale: ScaleFunction

    /**
     * Passed unchanged to painter.draw; it starts at 0f until set.
     */
    @JvmField
    var alpha: Float = 0f

    @JvmField
    var colorFilter: ColorFilterWrapper? = null

    override fun y1(): Boolean = false

    // 9205357640488583168L is the packed value of an unspecified size
    override fun maxIntrinsicHeight(measurable: LayoutNode, measurer: Measurer, w: Int): Int {
        // With a painter size, the width w is turned into constraints and passed through
        // modifyConstraints, and its maxWidth is measured. The result is the larger of that
        // measured height and the scaled height of (w, measured). The three intrinsic methods
        // below follow the same steps with their own measurer call and axis.
        if (painter.intrinsicSize != 9205357640488583168L) {
            val heightConstraint = measurer.measureDepth(
                ConstraintMath.maxWidth(modifyConstraints(ConstraintBuilder.create(w, 0, 13)))
            )
            return max(
                Rounding.roundToInt(SizeMath.height(computeScaledSize(Geometry.size(w.toFloat(), heightConstraint.toFloat())))),
                heightConstraint
            )
        }
        // Without a painter size, the measurer result for w is returned directly.
        return measurer.measureDepth(w)
    }

    override fun minIntrinsicHeight(measurable: LayoutNode, measurer: Measurer, w: Int): Int {
        if (painter.intrinsicSize != 9205357640488583168L) {
            val heightConstraint = measurer.measureBaseline(
                ConstraintMath.maxWidth(modifyConstraints(ConstraintBuilder.create(w, 0, 13)))
            )
            return max(
                Rounding.roundToInt(SizeMath.height(computeScaledSize(Geometry.size(w.toFloat(), heightConstraint.toFloat())))),
                heightConstraint
            )
        }
        return measurer.measureBaseline(w)
    }

    override fun minIntrinsicWidth(measurable: LayoutNode, measurer: Measurer, h: Int): Int {
        if (painter.intrinsicSize != 9205357640488583168L) {
            val widthConstraint = measurer.measureVertical(
                ConstraintMath.maxHeight(modifyConstraints(ConstraintBuilder.create(0, h, 7)))
            )
            return max(
                Rounding.roundToInt(SizeMath.width(computeScaledSize(Geometry.size(widthConstraint.toFloat(), h.toFloat())))),
                widthConstraint
            )
        }
        return measurer.measureVertical(h)
    }

    override fun maxIntrinsicWidth(measurable: LayoutNode, measurer: Measurer, h: Int): Int {
        if (painter.intrinsicSize != 9205357640488583168L) {
            val widthConstraint = measurer.measureWidth(
                ConstraintMath.maxHeight(modifyConstraints(ConstraintBuilder.create(0, h, 7)))
            )
            return max(
                Rounding.roundToInt(SizeMath.width(computeScaledSize(Geometry.size(widthConstraint.toFloat(), h.toFloat())))),
                widthConstraint
            )
        }
        return measurer.measureWidth(h)
    }

    override fun measure(objectSafe: LayoutMeasureScope, measurable: Measurable2, constraints: Long): ResultSource5 {
        // The child is measured with the adjusted constraints and placed at the origin, and the
        // layout takes the child's size.
        val placeable = measurable.measure(modifyConstraints(constraints))
        return objectSafe.layoutWithAlignment(placeable.width, placeable.height, emptyMap()) { placeable.placeAt(0, 0) }
    }

    override fun handleEvent(token: DrawScope) {
        val canvasDrawScope = token.canvasDrawScope
        val scaledSize = computeScaledSize(canvasDrawScope.size)
        val originalSize = canvasDrawScope.size

        // Both sizes are rounded to integers before alignment, so the offset is in whole pixels.
        val alignedPosition = alignment.align(
            IntSizes.of(Rounding.roundToInt(SizeMath.width(scaledSize)), Rounding.roundToInt(SizeMath.height(scaledSize))),
            IntSizes.of(Rounding.roundToInt(SizeMath.width(originalSize)), Rounding.roundToInt(SizeMath.height(originalSize))),
            token.layoutDirection
        )
        // The packed offset holds x in its high 32 bits and y in its low 32 bits.
        val dx = (alignedPosition shr 32).toInt().toFloat()
        val dy = (alignedPosition and 0xffffffffL).toInt().toFloat()

        canvasDrawScope.drawContext.canvas.translate(dx, dy)
        painter.draw(token, scaledSize, alpha, colorFilter)
        // The translation is undone so that drawContent, called after it, is not offset and draws
        // over the painter.
        canvasDrawScope.drawContext.canvas.translate(-dx, -dy)
        token.drawContent()
    }

    fun computeScaledSize(originalSize: Long): Long {
        if (SizeMath.isEmpty(originalSize)) {
            return 0L
        }

        val intrinsicSize = painter.intrinsicSize
        // Short circuit the scaling logic if we don't have a size to scale with
        if (intrinsicSize == 9205357640488583168L) {
            return originalSize
        }

        // Fall back to the original size for any dimension the painter does not specify
        val intrinsicWidth = SizeMath.width(intrinsicSize)
        // Example: an infinite intrinsic width, an intrinsic height of 50 and an original size of
        // 300x400 give a srcSize of 300x50.
        val srcWidth = if (intrinsicWidth.isInfinite() || intrinsicWidth.isNaN()) {
            SizeMath.width(originalSize)
        } else {
            intrinsicWidth
        }

        val intrinsicHeight = SizeMath.height(intrinsicSize)
        val srcSize = Geometry.size(
            srcWidth,
            if (intrinsicHeight.isInfinite() || intrinsicHeight.isNaN()) {
                SizeMath.height(originalSize)
            } else {
                intrinsicHeight
            }
        )

        val scaleFactor = contentScale.scale(srcSize, originalSize)
        val unspecified = ScaleFactors.UNSPECIFIED
        // An unspecified factor from contentScale is treated as an error rather than as "no
        // scaling".
        if (scaleFactor == unspecified) {
            Exceptions.throwIllegalState("ScaleFactor is unspecified")
        }
        // The scale factor packs the x float bits high and the y float bits low. srcSize is scaled
        // only when both are finite; otherwise the original size is returned.
        val scaleX = Float.fromBits((scaleFactor shr 32).toInt())
        if (!scaleX.isInfinite() && !scaleX.isNaN()) {
            if (scaleFactor == unspecified) {
                Exceptions.throwIllegalState("ScaleFactor is unspecified")
            }
            val scaleY = Float.fromBits((scaleFactor and 0xffffffffL).toInt())
            if (!scaleY.isInfinite() && !scaleY.isNaN()) {
                return Scaling.scale(srcSize, scaleFactor)
            }
        }
        return originalSize
    }

    /**
     * Helper function for computing the size of the painter taking into account the constraints
     */
    fun modifyConstraints(constraints: Long): Long {
        val hasBoundedWidth = ConstraintMath.hasBoundedWidth(constraints)
        val hasBoundedHeight = ConstraintMath.hasBoundedHeight(constraints)
        // If we have both bounded width & height then we can return the original
        // constraints immediately
        if (hasBoundedWidth && hasBoundedHeight) {
            // Bounded on both axes means no intrinsic-based sizing is applied.
            return constraints
        }

        // True only when both width and height are fixed; it selects the max-size target below.
        val considerContentScale =
            ConstraintMath.hasFixedWidth(constraints) && ConstraintMath.hasFixedHeight(constraints)

        val intrinsicSize = painter.intrinsicSize

        // Without an intrinsic size the constraints are returned unmodified,
        // or pinned to their maximum when both dimensions are fixed
        if (intrinsicSize == 9205357640488583168L) {
            // When both dimensions are fixed, the result pins width and height to their maximums.
            return if (considerContentScale) {
                ConstraintMath.copy(
                    constraints,
                    ConstraintMath.maxWidth(constraints),
                    0,
                    ConstraintMath.maxHeight(constraints),
                    0,
                    10
                )
            } else {
                constraints
            }
        }

        val w: Float
        val h: Float

        // If both axes are fixed and at least one is bounded, the maximums are the target and the
        // intrinsic size is ignored.
        if (
            (considerContentScale) && (hasBoundedWidth || hasBoundedHeight)
        ) {
            w = ConstraintMath.maxWidth(constraints).toFloat()
            h = ConstraintMath.maxHeight(constraints).toFloat()
        } else {
            // Attempt to take up as much space as possible
            val intrinsicWidth = SizeMath.width(intrinsicSize)
            val intrinsicHeight = SizeMath.height(intrinsicSize)
            // Example: a 100x50 painter with width 0..80 and unbounded height gives w = 80
            // (coerced) and h = 50.
            w = if (!intrinsicWidth.isInfinite() && !intrinsicWidth.isNaN()) {
                FloatRanges.coerceIn(
                    intrinsicWidth,
                    ConstraintMath.minWidth(constraints).toFloat(),
                    ConstraintMath.maxWidth(constraints).toFloat()
                )
            } else {
                // A non-finite intrinsic dimension falls back to that dimension's minimum.
                ConstraintMath.minWidth(constraints).toFloat()
            }
            h = if (!intrinsicHeight.isInfinite() && !intrinsicHeight.isNaN()) {
                FloatRanges.coerceIn(
                    intrinsicHeight,
                    ConstraintMath.minHeight(constraints).toFloat(),
                    ConstraintMath.maxHeight(constraints).toFloat()
                )
            } else {
                ConstraintMath.minHeight(constraints).toFloat()
            }
        }

        // Compute the layout size to respect the source size aspect ratio
        val scaledSize = computeScaledSize(Geometry.size(w, h))
        val scaledWidth = SizeMath.width(scaledSize)
        val scaledHeight = SizeMath.height(scaledSize)
        // The scaled width and height are rounded and constrained to the incoming range before
        // they go into the copied constraints.
        return ConstraintMath.copy(
            constraints,
            ConstraintBuilder.constrainWidth(Rounding.roundToInt(scaledWidth), constraints),
            0,
            ConstraintBuilder.constrainHeight(Rounding.roundToInt(scaledHeight), constraints),
            0,
            10
        )
    }
}
