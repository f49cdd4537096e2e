/*
 * Placement callback that puts the held item at offset (0, 0) with placeRelative.
 */
package unnamed

class PlaceAtOriginLayer(private val constraints: Constraints) : Function1<Constraints.PlacementScope, Unit> {

    override fun invoke(scope: Constraints.PlacementScope) {
        Constraints.PlacementScope.placeRelative(scope, constraints, 0, 0)
    }
}
