/*
 * Forwards layout direction to the owner and takes width from the root's outer coordinator, read
 * again on every call.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

public class PlacementScopeImpl(
    public val layoutOwner: LayoutOwner
) : PlaceableItem.PlacementScope() {
    override fun getLayoutDirection(): LayoutDirection =
        layoutOwner.layoutDirection

    override fun getWidth(): Int =
        layoutOwner.getRoot().layoutNode.outerCoordinator.measuredWidth
}
