/*
 * Animation spec keyed by id, source, type and timestamp; vectorize builds a CyclicInterpolator
 * from the vectorized source and the other three fields.
 */
package unnamed

class SpecKey<T>(
    val id: Int,
    val source: CompactHashMapBuilder<T>,
    val type: SpecType,
    val timestamp: Long
) : MutableState2<T> {
    /**
     * The type is compared by identity while the other fields use equals, so equal but distinct
     * type instances make two keys differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is SpecKey<*>
                && other.id == id
                && other.source == source
                && other.type === type
                && other.timestamp == timestamp
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + source.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): DismissibleView<V> {
        val animation = source.vectorize(converter)
        return CyclicInterpolator(id, animation, type, timestamp)
    }
}
