/*
 * A placement block that places every placeable at offset (0, 0) in list order, so the children
 * overlap.
 */
package unnamed

class PlaceMaxChildren(val placeables: List<Placeable>) :
    (Placeable.PlacementScope) -> Unit {

    override fun invoke(placement: Placeable.PlacementScope) {
        placeables.forEach { placeable ->
            placement.place(placeable, 0, 0)
        }
    }
}
