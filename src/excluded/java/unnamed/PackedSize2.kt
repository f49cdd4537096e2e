/*
 * Packs a size into one Long, with the width's float bits in the high 32 bits and the height's in
 * the low 32. The companion works on raw Longs. Its width, height, emptiness and minimum-dimension
 * helpers throw on the Unspecified sentinel, while describe prints the sentinel by name.
 */
package unnamed

@JvmInline
value class PackedSize2(val packedValue: Long) {

    companion object {
        fun isEqual(l: Long, l2: Long): Boolean = l == l2
        fun getWidth(l: Long): Float = when {
            l == Unspecified -> throw IllegalStateException("Size is unspecified")
            else -> Float.fromBits((l shr 32).toInt())
        }
        fun getHeight(l: Long): Float = when {
            l == Unspecified -> throw IllegalStateException("Size is unspecified")
            else -> Float.fromBits((l and 0xffffffffL).toInt())
        }
        /**
         * A set sign bit in either half builds a mask that forces the result to true; with both
         * signs clear, v is l itself, and a zero half such as width 0f makes the final AND 0.
         */
        fun isEmpty(l: Long): Boolean = when (l) {
            Unspecified -> throw IllegalStateException("Size is unspecified")
            else -> {
                // -0x7FFFFFFF80000000L is 0x8000000080000000, the sign bits of both packed floats.
                val r = ((l and -0x7FFFFFFF80000000L) ushr 31) * -1L
                val v = l and r.inv()
                (v and 0xffffffffL and (v shr 32)) == 0L
            }
        }
        /**
         * Masking bit 31 of each half drops the sign, so -3f by 2f gives 2f.
         */
        fun minDimension(l: Long): Float = when {
            l == Unspecified -> throw IllegalStateException("Size is unspecified")
            else -> minOf(Float.fromBits(((l shr 32) and 0x7fffffffL).toInt()), Float.fromBits(((l) and 0x7fffffffL).toInt()))
        }
        const val Unspecified: Long = 0x7FC00000_7FC00000L
        fun describe(L: Long): String = when (L) {
            Unspecified -> "Size.Unspecified"
            else -> "Size(${getWidth(L).formatFloat()}, ${getHeight(L).formatFloat()})"
        }
    }


    override fun toString(): String = describe(packedValue)
}
