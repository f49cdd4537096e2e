/*
 * Holds four Long values. Equality compares each pair through PackedValues.areEqual rather than
 * ==. The hash chains HashCodes.combine over the first three values, then adds v4's hash.
 */
package unnamed

class LongQuad2(
    val v1: Long,
    val v2: Long,
    val v3: Long,
    val v4: Long,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LongQuad2) return false

        if (!PackedValues.areEqual(v1, other.v1)) return false
        if (!PackedValues.areEqual(v2, other.v2)) return false
        if (!PackedValues.areEqual(v3, other.v3)) return false
        if (!PackedValues.areEqual(v4, other.v4)) return false

        return true
    }

    override fun hashCode(): Int {
        val result = HashCodes.combine(HashCodes.combine(v1.hashCode() * 31, 31, v2), 31, v3)
        return v4.hashCode() + result
    }
}
