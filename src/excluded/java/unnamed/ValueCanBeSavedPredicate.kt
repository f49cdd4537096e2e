/*
 * Defers to the holder's current valueProvider and accepts any value when it is null.
 */
package unnamed

class ValueCanBeSavedPredicate(
    val saveableHolder: SaveableHolder
) : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean {
        return saveableHolder.valueProvider?.canBeSaved(value) ?: true
    }
}
