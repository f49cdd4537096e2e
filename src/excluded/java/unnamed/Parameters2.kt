/*
 * Wraps a string-keyed map of EntryValue items, each pairing a transformation with an optional
 * cache key. Equality and hashing follow the map alone. Iteration yields Pair2 items in the map's
 * own order, and getValue unwraps the transformation. Builder holds a LinkedHashMap that starts
 * either empty or from an existing instance's entries.
 */
package unnamed

import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation

class Parameters2(val entries: Map<String, EntryValue>) : Iterable<Pair2<String, Parameters2.EntryValue>>, CollectionMarker {

    /**
     * Used by EMPTY; starts with no entries.
     */
    constructor() : this(emptyMap<String, EntryValue>())

    /**
     * The cast is unchecked, so a wrong T fails only where the caller uses the result. A missing
     * key gives null.
     */
    fun <T> getValue(key: String): T? {
        return entries[key]?.transformation as T
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is Parameters2 && entries == other.entries
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun iterator(): Iterator<Pair2<String, EntryValue>> {
        return entries.map { (key, value) -> Pair2(key, value) }.iterator()
    }

    override fun toString(): String {
        return "Parameters(entries=$entries)"
    }

    class Builder {
        val entries: LinkedHashMap<String, EntryValue>

        constructor() {
            entries = LinkedHashMap()
        }

        constructor(parameters: Parameters2) {
            entries = copyToLinkedMap(parameters.entries)
        }
    }

    /** A value with an optional [memoryCacheKey]. */
    class EntryValue(val transformation: RoundedCornersAnimatedTransformation, val memoryCacheKey: String?) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is EntryValue &&
                    transformation == other.transformation &&
                    memoryCacheKey == other.memoryCacheKey
        }

        override fun hashCode(): Int {
            var result = transformation.hashCode()
            // Combines the two hashes with the usual multiplier of 31 and uses 0 for a null key.
            // For example, a transformation hash of 2 with no key gives 62.
            result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Entry(value=$transformation, memoryCacheKey=$memoryCacheKey)"
        }
    }

    companion object {
        /** An empty [Parameters2] instance. */
        val EMPTY = Parameters2()
    }
}
