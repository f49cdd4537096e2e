/*
 * Wraps a Long that holds two 32-bit ints, width in the high half and height in the low half, with
 * equality and hashing on the raw Long.
 */
package unnamed

class PackedSize(val packed: Long) {

    override fun equals(other: Any?): Boolean = equalsPacked(packed, other)

    override fun hashCode(): Int = packed.hashCode()

    override fun toString(): String = toDisplayString(packed)

    companion object {
        // False for null or any non-PackedSize, so hashCode and equals stay consistent.
        fun equalsPacked(a: Long, other: Any?): Boolean = other is PackedSize && isSamePacked(a, other.packed)

        fun isSamePacked(a: Long, b: Long): Boolean {
            // Returns whether the two int pairs stored in a and b are pairwise equal
            val xor = a xor b
            return xor == 0L
        }

        fun toDisplayString(a: Long): String {
            // Example: packed 0x0000000A00000014 gives width 10 and height 20, shown as "10 x 20".
            val width = ((a shr 32) and 0xFFFFFFFFL).toInt()
            val height = (a and 0xFFFFFFFFL).toInt()
            return "$width x $height"
        }
    }
}
