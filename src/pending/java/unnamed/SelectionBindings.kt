/*
 * Holds a Selection together with a CacheRegistry.
 */
package unnamed

class SelectionBindings(
    val first: Selection,
    val second: CacheRegistry,
)
