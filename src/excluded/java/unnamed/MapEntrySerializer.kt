/*
 * Serializes Map.Entry values by giving AbstractMapSerializer access to the key and value through
 * the two given serializers, and rebuilds an entry from a key and value as a MapEntry.
 */
package unnamed

public class MapEntrySerializer<K, V>(
    keySerializer: g71<K>,
    valueSerializer: g71<V>,
) : AbstractMapSerializer<K, V, Map.Entry<K, V>>(keySerializer, valueSerializer) {

    /**
     * The descriptor is named "kotlin.collections.Map.Entry" and built from both element
     * serializers.
     */
    override val descriptor: Sm2 = Xm2.Z(
        "kotlin.collections.Map.Entry",
        rC2.lPt7.C,
        emptyArray(),
        fk1(keySerializer, valueSerializer)
    )

    override fun getKey(mapEntry: Map.Entry<K, V>): K {
        return mapEntry.key
    }

    override fun getValue(mapEntry: Map.Entry<K, V>): V {
        return mapEntry.value
    }

    override fun buildEntry(k: K, v: V): Map.Entry<K, V> {
        return MapEntry(k, v)
    }

    /**
     * As a data class, it takes equals and hashCode from the key and value.
     */
    public data class MapEntry<K, V>(
        override val key: K,
        override val value: V,
    ) : Map.Entry<K, V>
}
