/*
 * Disposing removes the key from the map, then releases it from the owner's lanes.
 */
package unnamed

class RemovableDisposable(
    val map: StateBackedMap<Any, AnimatedSizeModifier>,
    val key: Any,
    val owner: AnimatedSizeModifier
) : EffectDisposable {
    override fun dispose() {
        map.remove(key)
        owner.lanes.release(key)
    }
}
