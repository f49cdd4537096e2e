package unnamed

import androidx.compose.runtime.Immutable

/**
 * A range of characters packed into one [Long]: the start in the high 32 bits and the end in the
 * low 32 bits. The start may be greater than the end.
 */
@Immutable
@JvmInline
value class TextRange(val packed: Long) {
    /**
     * `true` if the end (low bits) is smaller than the start (high bits).
     */
    val reversed: Boolean
        get() = (packed shr 32).toInt() > (packed and 0xFFFF_FFFFL).toInt()

    /**
     * `true` if start and end are the same.
     */
    val collapsed: Boolean
        get() = (packed shr 32).toInt() == (packed and 0xFFFF_FFFFL).toInt()

    /**
     * The smaller of the start and end values.
     */
    val min: Int
        get() {
            // The start is in the high 32 bits and the end in the low 32. For example, packed
            // 0x0000_0005_0000_0002 gives start 5 and end 2, so the range is reversed.
            val start = (packed shr 32).toInt()
            val end = (packed and 0xFFFF_FFFFL).toInt()
            // On a tie either value is correct, since start equals end.
            return if (start > end) {
                end
            } else {
                start
            }
        }

    /**
     * The bigger of the start and end values.
     */
    val max: Int
        get() {
            val start = (packed shr 32).toInt()
            val end = (packed and 0xFFFF_FFFFL).toInt()
            // For TextRange(5, 2) this returns 5, and length is 5 - 2 = 3.
            return if (start <= end) {
                end
            } else {
                start
            }
        }

    /**
     * The difference between [max] and [min].
     */
    val length: Int
        get() = max - min

    /**
     * Prints start and end in stored order, so a reversed range reads TextRange(5, 2).
     */
    override fun toString(): String =
        "TextRange(${(packed shr 32).toInt()}, ${(packed and 0xFFFF_FFFFL).toInt()})"

    companion object {
        /**
         * The range that starts and ends at index 0.
         */
        val Zero = TextRange(PackedInts.pack(0, 0))
    }
}
