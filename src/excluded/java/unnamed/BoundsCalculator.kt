/*
 * Maps the bounds returned by CompositeHelper.getBoundsInRoot through state.mapOffset as two
 * packed corner points, then builds a u52 from each mapped corner's Y before its X.
 */
package unnamed

object BoundsCalculator {
    fun computeBounds(state: ReadyState): u52 {
        val bounds = CompositeHelper.getBoundsInRoot(state)
        val topLeft = state.mapOffset(MiscUtils.packFloats(bounds.C, bounds.Code))
        val bottomRight = state.mapOffset(MiscUtils.packFloats(bounds.Z, bounds.L))
        return u52(
            PackedOffset.getY(topLeft),
            PackedOffset.getX(topLeft),
            PackedOffset.getY(bottomRight),
            PackedOffset.getX(bottomRight)
        )
    }
}
