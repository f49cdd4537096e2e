package unnamed

/**
 * An offset whose two components are packed into a single Long.
 */
@JvmInline
value class DpOffset(val packedValue: Long) {

    /**
     * The high 32 bits hold x and the low 32 bits hold y, each as raw Float bits.
     */
    override fun toString(): String {
        // 9205357640488583168 is the packed value of DpOffset.Unspecified
        return if (packedValue != 9205357640488583168L) {
            "(${DpUnit(Float.fromBits((packedValue shr 32).toInt()))}, " +
                "${DpUnit(Float.fromBits((packedValue and 0xffffffffL).toInt()))})"
        } else {
            "DpOffset.Unspecified"
        }
    }
}
