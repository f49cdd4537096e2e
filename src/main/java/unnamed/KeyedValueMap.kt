/*
 * Read-only map that also exposes an underlying source object.
 */
package unnamed

interface KeyedValueMap<K, out V> : Map<K, V> {

    fun getSource(): Any
}
