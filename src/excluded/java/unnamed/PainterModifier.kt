/*
 * Sizes and draws a PaintSource inside a layout node. measure and the four intrinsic queries all
 * route through calculateConstraints, which raises the minimum width and height of incoming
 * constraints toward the painter's intrinsic size scaled by contentScale, while maximums stay as
 * given. handleEvent picks a source size, scales it to the canvas, aligns it, translates the
 * canvas, draws the painter and undoes the translation before drawing the remaining content.
 * painter, alignment and contentScale are lateinit and must be assigned before any measure or draw
 * call.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * A [Modifier.Node] that draws the painter provided by [painter] on the drawing canvas.
 */
internal class PainterModifier : Modifier.Node(), IntrinsicSizeModifier2, RouteListener {

    /**
     * Painter used to draw into the provided space
     */
    lateinit var painter: PaintSource

    /**
     * `true` if this layout should size itself to match the intrinsic size of [painter],
     * and `false` to avoid using that information.
     */
    var sizeToIntrinsics: Boolean = false

    /**
     * Specifies alignment of the [painter] relative to content's bounds.
     */
    lateinit var alignment: MotionSpec

    /**
     * Specify the scaling strategy used by the content to scale if its bounds do not match the
     * expected bounds provided by its parent layout
     */
    lateinit var contentScale: ScaleFunction

    /**
     * Specify the alpha of the contents
     */
    var alpha: Float = 0f

    /**
     * Specify the color filter to be applied to the painting contents
     */
    var colorFilter: ColorFilterWrapper? = null

    fun shouldUseIntrinsics(): Boolean {
        // Only size to intrinsics when the painter reports a specified intrinsic size
        // (9205357640488583168L is the packed unspecified size)
        return sizeToIntrinsics && painter.intrinsicSize != 9205357640488583168L
    }

    /**
     * A width counts as finite only if the packed size is not the sentinel that
     * shouldUseIntrinsics also checks and the width is neither infinite nor NaN; hasFiniteHeight
     * applies the same test to the height.
     */
    val Long.hasFiniteWidth: Boolean
        get() = !PackedSize2.isEqual(this, 9205357640488583168L) &&
            !PackedSize2.width(this).isInfinite() &&
            !PackedSize2.width(this).isNaN()

    val Long.hasFiniteHeight: Boolean
        get() = !PackedSize2.isEqual(this, 9205357640488583168L) &&
            !PackedSize2.height(this).isInfinite() &&
            !PackedSize2.height(this).isNaN()

    /**
     * Returns the incoming constraints with new minimums; for example, with intrinsics off and
     * bounds of 0..300 wide and 0..200 high, the early branch yields a minimum of 300 by 200, so
     * the child fills all available space.
     */
    fun calculateConstraints(constraints: Long): Long {
        val hasFixedWidth = ConstraintsOps.hasBoundedWidth(constraints) && ConstraintsOps.hasFixedWidth(constraints)
        val hasFixedHeight = ConstraintsOps.hasBoundedHeight(constraints) && ConstraintsOps.hasFixedHeight(constraints)
        // Grouping matters here. A fixed width and height take this path even when intrinsics are
        // used, but a bounded width and height only when they are not.
        if ((!shouldUseIntrinsics() && ConstraintsOps.hasBoundedWidth(constraints) && ConstraintsOps.hasBoundedHeight(constraints)) || (hasFixedWidth && hasFixedHeight)) {
            // If we are using fixed values, then use the available space as the constraint
            return ConstraintsOps.copy(
                constraints,
                minWidth = ConstraintsOps.maxWidth(constraints),
                minHeight = ConstraintsOps.maxHeight(constraints)
            )
        }

        val intrinsics = painter.intrinsicSize

        // A painter width that is unspecified, infinite or NaN falls back to the constraints'
        // minimum width, and the height below is handled the same way.
        val intrinsicWidth = if (intrinsics.hasFiniteWidth) {
            Math.round(PackedSize2.width(intrinsics))
        } else {
            ConstraintsOps.minWidth(constraints)
        }

        val intrinsicHeight = if (intrinsics.hasFiniteHeight) {
            Math.round(PackedSize2.height(intrinsics))
        } else {
            ConstraintsOps.minHeight(constraints)
        }

        // Both candidate values pass through the CommonUtils constraint helpers before they are
        // packed as a float size.
        val constrainedWidth = CommonUtils.constrainWidth(intrinsicWidth, constraints)
        val constrainedHeight = CommonUtils.constrainHeight(intrinsicHeight, constraints)
        var size = GeometryUtils.packSize(constrainedWidth.toFloat(), constrainedHeight.toFloat())

        // With intrinsics on, each axis takes the painter's own value where it is finite and the
        // constrained value otherwise, then is multiplied by the factor contentScale gives for
        // fitting that size into the constrained size.
        if (shouldUseIntrinsics()) {
            val packedSize =
                GeometryUtils.packSize(
                    if (!painter.intrinsicSize.hasFiniteWidth) {
                        PackedSize2.width(size)
                    } else {
                        PackedSize2.width(painter.intrinsicSize)
                    },
                    if (!painter.intrinsicSize.hasFiniteHeight) {
                        PackedSize2.height(size)
                    } else {
                        PackedSize2.height(painter.intrinsicSize)
                    }
                )
            // An empty constrained width or height gives a zero size, so contentScale is never
            // asked to fit into a zero area.
            size =
                if (PackedSize2.width(size) == 0f || PackedSize2.height(size) == 0f) {
                    0L
                } else {
                    ScaleMath.times(packedSize, contentScale.scale(packedSize, size))
                }
        }

        // Only the minimums change, rounded and passed through the constraint helpers again, so
        // the child may still grow up to the parent's maximums.
        return ConstraintsOps.copy(
            constraints,
            minWidth = CommonUtils.constrainWidth(Math.round(PackedSize2.width(size)), constraints),
            minHeight = CommonUtils.constrainHeight(Math.round(PackedSize2.height(size)), constraints)
        )
    }

    /**
     * Builds constraints whose only bound is the given width, runs calculateConstraints on them
     * and answers the larger of the resulting minimum height and the child's measureDepth result;
     * without intrinsics the child's answer is returned unchanged.
     */
    override fun maxIntrinsicHeight(
        scope: LayoutNode,
        measurable: Measurer,
        width: Int
    ): Int {
        return if (shouldUseIntrinsics()) {
            val constrains = CommonUtils.fromMaxSizes(maxWidth = width)
            val layoutHeight = calculateConstraints(constrains)

            val measuredHeight = measurable.measureDepth(width)
            maxOf(ConstraintsOps.minHeight(layoutHeight), measuredHeight)
        } else {
            measurable.measureDepth(width)
        }
    }

    /**
     * Same pattern as maxIntrinsicHeight, with the child asked through measureBaseline.
     */
    override fun minIntrinsicHeight(
        scope: LayoutNode,
        measurable: Measurer,
        width: Int
    ): Int {
        return if (shouldUseIntrinsics()) {
            val constrains = CommonUtils.fromMaxSizes(maxWidth = width)
            val layoutHeight = calculateConstraints(constrains)

            val measuredHeight = measurable.measureBaseline(width)
            maxOf(ConstraintsOps.minHeight(layoutHeight), measuredHeight)
        } else {
            measurable.measureBaseline(width)
        }
    }

    /**
     * The child is measured with the adjusted constraints, and the layout takes exactly the
     * child's size and places it at the origin; alignment is applied only when drawing.
     */
    override fun measure(
        scope: LayoutMeasureScope,
        measurable: Measurable2,
        constraints: Long
    ): ResultSource5 {
        val x = measurable.measure(calculateConstraints(constraints))
        return scope.layoutWithAlignment(
            x.width,
            x.height,
            EmptyMapHolder.EMPTY
        ) {
            it.place(x, 0, 0)
        }
    }

    /**
     * Width counterpart of the height queries: the given height becomes the only bound, and the
     * child answers through measureVertical.
     */
    override fun minIntrinsicWidth(
        scope: LayoutNode,
        measurable: Measurer,
        height: Int
    ): Int {
        return if (shouldUseIntrinsics()) {
            val constraints = CommonUtils.fromMaxSizes(maxHeight = height)
            val layoutWidth = calculateConstraints(constraints)

            val measuredWidth = measurable.measureVertical(height)
            maxOf(ConstraintsOps.minWidth(layoutWidth), measuredWidth)
        } else {
            measurable.measureVertical(height)
        }
    }

    /**
     * As minIntrinsicWidth, but the child answers through measureWidth.
     */
    override fun maxIntrinsicWidth(
        scope: LayoutNode,
        measurable: Measurer,
        height: Int
    ): Int {
        return if (shouldUseIntrinsics()) {
            val constraints = CommonUtils.fromMaxSizes(maxHeight = height)
            val layoutWidth = calculateConstraints(constraints)

            val measuredWidth = measurable.measureWidth(height)
            maxOf(ConstraintsOps.minWidth(layoutWidth), measuredWidth)
        } else {
            measurable.measureWidth(height)
        }
    }

    /**
     * Draw the content of this layout, scaled and aligned within the drawing area
     */
    override fun handleEvent(scope: DrawScope) {
        val intrinsicSize = painter.intrinsicSize
        val canvas = scope.canvas
        // Each source axis uses the painter's intrinsic value when it is finite and the canvas
        // size otherwise.
        val srcWidth = if (intrinsicSize.hasFiniteWidth) PackedSize2.width(intrinsicSize) else PackedSize2.width(canvas.size)
        val srcHeight = if (intrinsicSize.hasFiniteHeight) PackedSize2.height(intrinsicSize) else PackedSize2.height(canvas.size)
        val srcSize = GeometryUtils.packSize(srcWidth, srcHeight)

        // A zero-width or zero-height canvas gives a zero scaled size instead of calling
        // contentScale.
        val scaledSize = if (PackedSize2.width(canvas.size) == 0.0f ||
            PackedSize2.height(canvas.size) == 0.0f
        ) {
            0L
        } else {
            ScaleMath.times(srcSize, contentScale.scale(srcSize, canvas.size))
        }
        // Alignment works on rounded integer sizes; its packed result keeps x in the high 32 bits
        // and y in the low 32 bits, so a result with halves 10 and 20 translates by 10f and 20f.
        val alignedPosition = alignment.align(
            ColorUtils.packInts(
                Math.round(PackedSize2.width(scaledSize)),
                Math.round(PackedSize2.height(scaledSize))
            ),
            ColorUtils.packInts(
                Math.round(PackedSize2.width(canvas.size)),
                Math.round(PackedSize2.height(canvas.size))
            ),
            scope.getLayoutDirection()
        )
        val tx: Float = (alignedPosition shr 32).toInt().toFloat()
        val ty: Float = (alignedPosition and 0xFFFFFFFFL).toInt().toFloat()
        canvas.drawContext.transform.translate(tx, ty)
        try {
            with(painter) {
                scope.draw(scaledSize, alpha, colorFilter)
            }
        } finally {
            // The finally block undoes the translation even if drawing throws, so drawContent and
            // any later drawing are not shifted.
            canvas.drawContext.transform.translate(-tx, -ty)
        }
        // Remaining content is drawn after the painter, so it appears on top of it.
        scope.drawContent()
    }

    override fun y1(): Boolean {
        return false
    }

    override fun toString(): String =
        "PainterModifier(" +
            "painter=$painter, " +
            "sizeToIntrinsics=$sizeToIntrinsics, " +
            "alignment=$alignment, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter" +
            ")"
}
