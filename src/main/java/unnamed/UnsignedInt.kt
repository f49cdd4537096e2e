/*
 * Wraps an Int read as unsigned: equality uses the raw bits, while ordering and toString treat it
 * as unsigned, so -1 prints 4294967295.
 */
package unnamed

class UnsignedInt(val value: Int) : Comparable<UnsignedInt> {
    override fun equals(other: Any?): Boolean {
        return other is UnsignedInt && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun compareTo(other: UnsignedInt): Int {
        return Integer.compareUnsigned(value, other.value)
    }

    override fun toString(): String {
        return java.lang.Integer.toUnsignedString(value)
    }
}
