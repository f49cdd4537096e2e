package unnamed

internal object FloatArrays {
    init {
        // Builds an empty set sized for zero elements; the instance is not kept
        val set: FloatScatterSet = MutableFloatScatterSet()
        val requested = capacityFor(0)
        // Nonzero capacities are at least 7; zero keeps EMPTY_METADATA.
        val capacity = if (requested > 0) maxOf(7, normalizeCapacity(requested)) else 0
        set.capacity = capacity
        val metadata = if (capacity == 0) {
            EMPTY_METADATA
        } else {
            // Capacity 7 gives (22 and ~7) shr 3 = 2 longs, covering the marker position.
            LongArray(((capacity + 15) and 7.inv()) shr 3).also { fillEmpty(it) }
        }
        set.metadata = metadata
        // Writes the 0xFF marker byte at position `capacity`
        val index = capacity shr 3
        val marker = 255L shl ((capacity and 7) shl 3)
        metadata[index] = (metadata[index] and marker.inv()) or marker
        set.elements = FloatArray(capacity)
    }

    @JvmField
    val EMPTY_FLOAT_ARRAY = FloatArray(0)
}
