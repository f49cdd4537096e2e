/*
 * Offers a shared no-op modifier and a helper that lays a placeable out at its node's root
 * position.
 */
package unnamed

class PlacementUtils {
    companion object {
        @JvmField
        val NoOpModifier: BaseModifier =
            object : BaseModifier() {
            }

        @JvmStatic
        fun placeChild(placeable: PlaceableScope, node: ComposeNode) {
            val position = node.nodes.outerCoordinator.localToRoot(0L)
            val round = Math.round(PackedOffset.getX(position))
            val round1 = Math.round(PackedOffset.getY(position))
            // Each coordinate is rounded to the nearest whole value, and the measured size is
            // added to it, so the box keeps its measured width and height.
            placeable.layout(round, round1, placeable.measuredWidth + round, placeable.measuredHeight + round1)
        }
    }
}
