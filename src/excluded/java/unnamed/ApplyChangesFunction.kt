/*
 * Callback taking one PlaceableResult that calls its placeable's observeSnapshotChanges only while
 * the result is active; INSTANCE is the one copy ScopedPlaceable uses.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ApplyChangesFunction(arity: Int) : Lambda<Unit>(arity), (PlaceableResult) -> Unit {
    override operator fun invoke(result: PlaceableResult) {
        if (result.isActive()) {
            result.placeable.observeSnapshotChanges(result)
        }
    }

    companion object {
        @JvmField
        val INSTANCE: ApplyChangesFunction = ApplyChangesFunction(1)
    }
}
