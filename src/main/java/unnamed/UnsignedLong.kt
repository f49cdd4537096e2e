package unnamed

inline class UnsignedLong(private val value: Long) : Comparable<UnsignedLong> {
    // Flipping the sign bit makes signed comparison order the values as unsigned
    public override operator fun compareTo(other: UnsignedLong): Int = value.xor(Long.MIN_VALUE).compareTo(other.value.xor(Long.MIN_VALUE))
    
    // Decimal form of the bits read as an unsigned number
    public override fun toString(): String {
        if (value >= 0L) {
            return value.toString(10)
        }
        // Halving first keeps the division non-negative, but the quotient may come out one short.
        var quotient = ((value ushr 1) / 10L) shl 1
        var remainder = value - quotient * 10L
        // For example, with all bits set the remainder 15 becomes 5, giving 18446744073709551615.
        if (remainder >= 10L) {
            remainder -= 10L
            quotient += 1L
        }
        return quotient.toString(10) + remainder.toString(10)
    }
}
