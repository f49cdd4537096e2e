/*
 * A layout modifier node that turns four size bounds, each NaN when unset, into pixel constraints
 * through constrainedSize. When enforceMax is set, measure clamps the incoming constraints into
 * those bounds. Otherwise each set bound replaces the incoming value on its own. measure then
 * places the child at the origin and reports the child's size as its own. Each intrinsic query
 * returns the bound's maximum when the constraints fix that axis, and otherwise the child's
 * intrinsic size clamped into the bounds. The fields are mutable and read again on every call, so
 * changes apply from the next measure or query.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Layout node that keeps its child within the given minimum and maximum sizes.
 */
internal class IntrinsicSizeModifier3 : Modifier.Node(), IntrinsicSizeModifier2 {

    /**
     * Bounds are in dimension units, with NaN meaning unset; constrainedSize rounds them to
     * pixels.
     */
    var minWidth = 0f
    var minHeight = 0f
    var maxWidth = 0f
    var maxHeight = 0f
    /**
     * When true, measure clamps the incoming constraints into these bounds instead of letting the
     * set bounds replace them.
     */
    var enforceMax = false

    fun LayoutDirectional.constrainedSize(): Long {
        // An unset max leaves the axis unbounded at Int.MAX_VALUE. A set max is rounded to pixels
        // and never goes below 0.
        val hasFixedWidth = !DimensionMath.areEqual(maxWidth, Float.NaN)
        val constrainedWidth = if (hasFixedWidth) {
            maxWidth.roundToPx().coerceAtLeast(0)
        } else {
            Int.MAX_VALUE
        }

        val hasFixedHeight = !DimensionMath.areEqual(maxHeight, Float.NaN)
        val constrainedHeight = if (hasFixedHeight) {
            maxHeight.roundToPx().coerceAtLeast(0)
        } else {
            Int.MAX_VALUE
        }

        val hasFixedMinWidth = !DimensionMath.areEqual(minWidth, Float.NaN)
        val constrainedMinWidth = if (hasFixedMinWidth) {
            // The min is capped by the max so that min never exceeds max. For example, min 50px
            // with max 40px gives 40. A result of Int.MAX_VALUE can only come from an unbounded
            // max, and it is treated as 0.
            minWidth.roundToPx().coerceAtMost(constrainedWidth).coerceAtLeast(0)
                .let { if (it == Int.MAX_VALUE) 0 else it }
        } else {
            0
        }

        val hasFixedMinHeight = !DimensionMath.areEqual(minHeight, Float.NaN)
        val constrainedMinHeight = if (hasFixedMinHeight) {
            minHeight.roundToPx().coerceAtMost(constrainedHeight).coerceAtLeast(0)
                .let { if (it == Int.MAX_VALUE) 0 else it }
        } else {
            0
        }

        return CommonUtils.validatedConstraints(
            minWidth = constrainedMinWidth,
            maxWidth = constrainedWidth,
            minHeight = constrainedMinHeight,
            maxHeight = constrainedHeight,
        )
    }

    override fun IntrinsicsScope.maxIntrinsicHeight(
        measurable: Measurer,
        width: Int,
    ): Int {
        val constraints = constrainedSize()
        return if (constraints.hasFixedHeight) {
            constraints.maxHeight
        } else {
            // Otherwise the child's measureDepth for this width is clamped into the node's height
            // bounds.
            CommonUtils.constrainHeight(measurable.measureDepth(width), constraints)
        }
    }

    override fun IntrinsicsScope.minIntrinsicHeight(
        measurable: Measurer,
        width: Int,
    ): Int {
        val constraints = constrainedSize()
        return if (constraints.hasFixedHeight) {
            constraints.maxHeight
        } else {
            CommonUtils.constrainHeight(measurable.measureBaseline(width), constraints)
        }
    }

    override fun LayoutMeasureScope.measure(
        measurable: Measurable2,
        constraints: Long,
    ): ResultSource5 {
        val realConstraints = constrainedSize()
        val wrapped = if (enforceMax) {
            // Both sets of constraints apply here: the incoming constraints are clamped into the
            // node's own bounds.
            CommonUtils.constrain(constraints, realConstraints)
        } else {
            CommonUtils.validatedConstraints(
                minWidth = if (!DimensionMath.areEqual(minWidth, Float.NaN)) {
                    realConstraints.minWidth
                } else {
                    constraints.minWidth.coerceAtMost(realConstraints.maxWidth)
                },
                maxWidth = if (!DimensionMath.areEqual(maxWidth, Float.NaN)) {
                    realConstraints.maxWidth
                } else {
                    constraints.maxWidth.coerceAtLeast(realConstraints.minWidth)
                },
                minHeight = if (!DimensionMath.areEqual(minHeight, Float.NaN)) {
                    realConstraints.minHeight
                } else {
                    constraints.minHeight.coerceAtMost(realConstraints.maxHeight)
                },
                maxHeight = if (!DimensionMath.areEqual(maxHeight, Float.NaN)) {
                    realConstraints.maxHeight
                } else {
                    constraints.maxHeight.coerceAtLeast(realConstraints.minHeight)
                },
            )
        }
        val placeable = measurable.measure(wrapped)
        // The reported size is the child's measured size, with no alignment lines.
        return layoutWithAlignment(
            placeable.width,
            placeable.height,
            emptyMap(),
        ) {
            place(placeable, 0, 0)
        }
    }

    override fun IntrinsicsScope.minIntrinsicWidth(
        measurable: Measurer,
        height: Int,
    ): Int {
        val constraints = constrainedSize()
        return if (constraints.hasFixedWidth) {
            constraints.maxWidth
        } else {
            CommonUtils.constrainWidth(measurable.measureVertical(height), constraints)
        }
    }

    override fun IntrinsicsScope.maxIntrinsicWidth(
        measurable: Measurer,
        height: Int,
    ): Int {
        val constraints = constrainedSize()
        return if (constraints.hasFixedWidth) {
            constraints.maxWidth
        } else {
            CommonUtils.constrainWidth(measurable.measureWidth(height), constraints)
        }
    }
}
