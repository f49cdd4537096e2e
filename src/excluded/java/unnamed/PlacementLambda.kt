/*
 * Places a node's lookahead delegate at the given offset and picks the placement scope from the
 * parent node. When looking ahead it uses the parent's coordinator; otherwise it uses the
 * coordinator of the parent's lookahead delegate. If neither is available, it falls back to
 * placementScope's scope.
 */
package unnamed

class PlacementLambda(
    val owner: OwnerHolder,
    val placementScope: LayoutOwner,
    val offset: Long
) : Function0<Unit> {
    override fun invoke() {
        val holder = owner
        val lookingAhead = LayoutUtils.isLookingAhead(holder.owner)
        var scope: Placeable.PlacementScope? = null
        if (lookingAhead) {
            val parent = holder.node().parentNode
            if (parent != null) {
                scope = parent.nodeCoordinator
            }
        } else {
            val parent = holder.node().parentNode
            if (parent != null) {
                val lookahead = parent.lookaheadDelegate
                if (lookahead != null) {
                    scope = lookahead.nodeCoordinator
                }
            }
        }
        val scope1 = if (scope == null) placementScope.placementScope else scope
        // Throws if the node has no lookahead delegate.
        val delegate = holder.node().lookaheadDelegate!!
        Placeable.PlacementScope.place(scope1, delegate, offset)
    }
}
