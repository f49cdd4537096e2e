/*
 * Value wrapper around a StateMap2. Two wrappers are equal exactly when their maps are equal, and
 * a wrapper's hash is the map's hash.
 */
package unnamed

internal class ScatterMultiMapWrapper<K : Any, V : Any>(
    val map: StateMap2<K, Any>
) {

    override fun equals(other: Any?): Boolean =
        other is ScatterMultiMapWrapper<*, *> &&
                map == other.map

    override fun hashCode(): Int =
        map.hashCode()

    override fun toString(): String =
        "MutableScatterMultiMap(map=$map)"
}
