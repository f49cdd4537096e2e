package unnamed

/**
 * Utility to store 2 floats in a 64-bit variable.
 */
internal object FloatPairBits {
    const val ZERO_INT = 0
    val NAN_PAIR_BITS = packFloatPair(Float.NaN, Float.NaN)

    /**
     * Packs 2 floats into one primitive
     *
     * @param f1 The first Float to be packed, stored in the high 32 bits
     * @param f2 The second Float to be packed, stored in the low 32 bits
     * @return The 2 floats packed into one primitive
     */
    fun packFloatPair(f1: Float, f2: Float): Long {
        val int1 = f1.toRawBits().toLong()
        // The mask stops sign extension. Raw bits of -1f, 0xBF800000, would otherwise widen to
        // 0xFFFFFFFFBF800000 and overwrite f1 in the high half.
        val int2 = f2.toRawBits().toLong() and 0xFFFFFFFFL
        return (int1 shl 32) or int2
    }
}
