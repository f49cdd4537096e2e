/*
 * Builds the read-only Map members on top of PersistentMap. Entries, keys and values are new views
 * made on each access, and size and emptiness come from its count. Every cast assumes the instance
 * is a PersistentMap, so any other subclass throws ClassCastException from these members.
 */
package unnamed

abstract class ReadOnlyMap<K, V> : Map<K, V> {

    override fun containsValue(value: V): Boolean {
        return entries.any { it.value == value }
    }

    final override val entries: Set<Map.Entry<K, V>>
        get() = MapEntrySet2(this as PersistentMap<K, V>)

    final override val keys: Set<K>
        get() = MapKeySet2(this as PersistentMap<K, V>)

    final override val values: Collection<V>
        get() = MapValuesView(this as PersistentMap<K, V>)

    final override fun isEmpty(): Boolean {
        return (this as PersistentMap<K, V>).count == 0
    }

    final override val size: Int
        get() = (this as PersistentMap<K, V>).count

    @Suppress("UNCHECKED_CAST")
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        // Maps are equal when their sizes match and every entry of the other map has the same
        // value here; containsKey tells a stored null apart from a missing key.
        if ((this as PersistentMap<K, V>).count != other.size) return false
        return other.entries.all { entry ->
            val key = entry.key
            val value = entry.value
            val ourValue = get(key as K)
            value == ourValue && (ourValue != null || containsKey(key as K))
        }
    }

    final override fun hashCode(): Int {
        return entries.hashCode()
    }

    final override fun toString(): String {
        return entries.joinToString(", ", "{", "}") {
            // A map that contains itself prints a marker instead, so toString does not recurse
            // forever.
            val key = if (it.key === this) "(this Map)" else it.key.toString()
            val value = if (it.value === this) "(this Map)" else it.value.toString()
            "$key=$value"
        }
    }
}
