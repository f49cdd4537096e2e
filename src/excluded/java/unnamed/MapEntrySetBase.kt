/*
 * Provides contains and remove for an entry set by casting itself to HashMapEntrySet and
 * delegating to its builder map.
 */
package unnamed

internal abstract class MapEntrySetBase<E : Map.Entry<K, V>, K, V> : SizedAbstractSet<E>() {

    final override fun contains(element: E): Boolean {
        if (element !is Map.Entry<*, *>) {
            return false
        }
        val map = (this as HashMapEntrySet<K, V>).builder
        val value = map[element.key]
        // For example, if the key maps to 3, the entry (key, 3) matches and (key, 4) does not.
        if (value != null) {
            return value == element.value
        }
        // A null value only matches when the key is actually present.
        return element.value == null && map.containsKey(element.key)
    }

    final override fun remove(element: E): Boolean {
        if (element !is Map.Entry<*, *>) {
            return false
        }
        // The entry is removed only when its key still maps to its value.
        return (this as HashMapEntrySet<K, V>).builder.remove(element.key, element.value)
    }
}
