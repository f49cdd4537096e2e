/*
 * Delegate that reads entries()[count] from its owner, which must be a SizedIterable or the cast
 * throws.
 */
package unnamed

import kotlin.reflect.KProperty

class MapPropertyDelegate<K, V, T : V> internal constructor(i: Int) : SizedIterable.Counted<K, V, T>(i), PropertyDelegate {
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val owner = thisRef as SizedIterable<K, V, T>
        return owner.entries()[count]
    }
}
