package unnamed

internal object CornerRadiusUtil {
    /** A value with all zeros. */
    val ZERO = PackedFloats.pack(0.0f, 0.0f)

    const val ZERO_INT = 0

    /**
     * Whether two packed radii are equal.
     */
    fun areEqual(a: Long, b: Long): Boolean {
        return a == b
    }

    /**
     * X is stored in the high 32 bits and Y in the low 32.
     */
    inline fun getX(packedValue: Long): Float =
        Float.fromBits((packedValue shr 32).toInt())

    inline fun getY(packedValue: Long): Float =
        Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Returns a string representation of the packed radius.
     */
    fun describe(l: Long): String {
        // Equal X and Y print as circular, and anything else prints as elliptical.
        return if (getX(l) == getY(l)) {
            "CornerRadius.circular(${getX(l).formatFloat()})"
        } else "CornerRadius.elliptical(${getX(l).formatFloat()}, ${getY(l).formatFloat()})"
    }


}
