/*
 * Inclusive character range from first to last, also exposed as start and endInclusive. A range
 * whose first comes after last is empty, and all empty ranges are equal and share hash -1.
 */
package unnamed

class CharRange(first: Char, last: Char) : CharStepRange(first, last), BoundedRange<Char> {
    override val start: Char
        get() = first

    override val endInclusive: Char
        get() = last

    override fun equals(other: Any?): Boolean {
        if (other is CharRange) {
            if (isEmpty() && other.isEmpty()) {
                return true
            }
            return first == other.first && last == other.last
        }
        return false
    }

    override fun hashCode(): Int {
        // For 'a'..'c' the hash is 31 * 97 + 99 = 3106.
        return if (isEmpty()) -1 else 31 * first.code + last.code
    }

    override fun isEmpty(): Boolean = first.compareTo(last) > 0

    override fun toString(): String {
        return "$first..$last"
    }

    companion object {
        init {
            // Empty range instance
            CharRange('\u0001', '\u0000')
        }
    }
}
