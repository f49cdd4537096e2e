/*
 * Runs the result's rulers, when present, with a BooleanFunction built around the placeable;
 * ScopedPlaceable passes it to observeReads.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SnapshotObserveAction(
    val placeableResult: PlaceableResult,
    val placeable: ScopedPlaceable
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val rulers = placeableResult.result.rulers()
        if (rulers != null) {
            rulers.invoke(BooleanFunction(placeable))
        }
    }
}
