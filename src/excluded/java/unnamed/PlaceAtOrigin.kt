/*
 * Placement callback that puts the held item at offset (0, 0) with placeAt.
 */
package unnamed

class PlaceAtOrigin(private val constraints: Constraints) : Function1<Constraints.PlacementScope, Unit> {

    override fun invoke(scope: Constraints.PlacementScope) {
        Constraints.PlacementScope.placeAt(scope, constraints, 0, 0)
    }
}
