/*
 * Pins content to a height read from its own intrinsic measurement at the incoming max width: the
 * minimum in Min mode, otherwise the maximum. The intrinsic-height queries follow the same mode
 * split, and the mutable enforceHeight flag decides whether incoming constraints are enforced.
 */
package unnamed

class IntrinsicSizeModifier4(
    var mode: IntrinsicSize,
    var enforceHeight: Boolean
) : LayoutModifierBase() {
    override fun minIntrinsicHeight(
        scope: LayoutNode,
        measurable: Measurer,
        width: Int
    ): Int = if (mode == IntrinsicSize.Min) {
        measurable.measureBaseline(width)
    } else {
        measurable.measureDepth(width)
    }

    override fun maxIntrinsicHeight(
        scope: LayoutNode,
        measurable: Measurer,
        width: Int
    ): Int = if (mode == IntrinsicSize.Min) {
        measurable.measureBaseline(width)
    } else {
        measurable.measureDepth(width)
    }

    override fun contentConstraints(
        measurable: Measurable2,
        constraints: Long
    ): Long {
        val incomingMaxWidth = maxWidth(constraints)
        val imposedHeight = if (mode == IntrinsicSize.Min) {
            measurable.minIntrinsicHeight(
                incomingMaxWidth
            )
        } else {
            measurable.maxIntrinsicHeight(
                incomingMaxWidth
            )
        }
        // Negative intrinsic results are clamped, e.g. -3 becomes 0.
        val finalHeight = imposedHeight.coerceAtLeast(0)
        if (finalHeight < 0) {
            throwIllegalArgument("height($finalHeight) must be >= 0")
        }
        // The height is passed as both bounds of one range, so it is fixed, with 0 and
        // Int.MAX_VALUE as the other pair.
        return packConstraints(0, Int.MAX_VALUE, finalHeight, finalHeight)
    }

    override fun enforceIncoming(): Boolean {
        return enforceHeight
    }
}
