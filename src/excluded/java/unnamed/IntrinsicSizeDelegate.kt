/*
 * Wraps a Measurable so that every intrinsic query and the parent data pass straight through.
 * Measuring does not lay out the child: it returns a fixed-size node instead. implKind picks one
 * of two parallel enum families: 0 uses IntrinsicSize, Orientation and SpacerNode, and any other
 * value uses IntrinsicBound, IntrinsicDimension and FixedSizePlaceholder. Both branches compute
 * sizes the same way.
 */
package unnamed

/**
 * Measurable that forwards intrinsic size queries to [measurable] and, when measured, returns a
 * placeholder sized by the requested intrinsic dimension of [measurable].
 */
class IntrinsicSizeDelegate(
    val measurable: Measurable,
    val boundsMode: Enum<*>,
    val orientation: Enum<*>,
    val implKind: Int
) : Measurable2 {
    override fun minIntrinsicHeight(width: Int): Int {
        return measurable.minIntrinsicHeight(width)
    }

    override fun getParentData(): Any? {
        return measurable.getParentData()
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        return measurable.maxIntrinsicHeight(width)
    }

    override fun minIntrinsicWidth(height: Int): Int {
        return measurable.minIntrinsicWidth(height)
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        return measurable.maxIntrinsicWidth(height)
    }

    /**
     * One axis takes its size from the intrinsic query and the other from the constraint maximum.
     * Example: Width, Max, a bounded maxHeight of 300 and maxIntrinsicWidth(300) = 120 give a 120
     * by 300 node.
     */
    override fun measureConstraints(constraints: Constraints): MeasuredPlaceable {
        when (implKind) {
            0 -> {
                // These casts throw ClassCastException when boundsMode or orientation belongs to
                // the other implKind's family.
                val mode = boundsMode as IntrinsicSize
                val dimension = orientation as Orientation
                val placeholder: SpacerNode
                if (dimension == Orientation.Width) {
                    // Any mode other than Max falls to the min intrinsic query. The cross-axis
                    // argument is maxHeight even when height is unbounded.
                    val width = if (mode == IntrinsicSize.Max) {
                        measurable.maxIntrinsicWidth(constraints.maxHeight)
                    } else {
                        measurable.minIntrinsicWidth(constraints.maxHeight)
                    }
                    // 32767 stands in for an unbounded size
                    val height = if (constraints.hasBoundedHeight) {
                        constraints.maxHeight
                    } else {
                        32767
                    }
                    placeholder = SpacerNode(width, height)
                } else {
                    // For height, the maximum width constraint is the cross-axis argument to the
                    // intrinsic query.
                    val height = if (mode == IntrinsicSize.Max) {
                        measurable.maxIntrinsicHeight(constraints.maxWidth)
                    } else {
                        measurable.minIntrinsicHeight(constraints.maxWidth)
                    }
                    // An unbounded width falls back to 32767, just as height does above.
                    val width = if (constraints.hasBoundedWidth) {
                        constraints.maxWidth
                    } else {
                        32767
                    }
                    placeholder = SpacerNode(width, height)
                }
                return placeholder
            }
            else -> {
                // Reached for every implKind other than 0, including negative values.
                val mode = boundsMode as IntrinsicBound
                val dimension = orientation as IntrinsicDimension
                val placeholder: FixedSizePlaceholder
                if (dimension == IntrinsicDimension.Width) {
                    val width = if (mode == IntrinsicBound.Max) {
                        measurable.maxIntrinsicWidth(constraints.maxHeight)
                    } else {
                        measurable.minIntrinsicWidth(constraints.maxHeight)
                    }
                    val height = if (constraints.hasBoundedHeight) {
                        constraints.maxHeight
                    } else {
                        32767
                    }
                    placeholder = FixedSizePlaceholder(width, height)
                } else {
                    val height = if (mode == IntrinsicBound.Max) {
                        measurable.maxIntrinsicHeight(constraints.maxWidth)
                    } else {
                        measurable.minIntrinsicHeight(constraints.maxWidth)
                    }
                    val width = if (constraints.hasBoundedWidth) {
                        constraints.maxWidth
                    } else {
                        32767
                    }
                    placeholder = FixedSizePlaceholder(width, height)
                }
                return placeholder
            }
        }
    }
}
