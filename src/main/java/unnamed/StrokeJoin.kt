/*
 * Wraps an integer stroke-join code with value-based equality and hashing. toString maps 0, 1 and
 * 2 to Miter, Round and Bevel, and any other value to Unknown.
 */
package unnamed

class StrokeJoin(val value: Int) {

    companion object {
        fun describe(value: Int): String {
            return when {
                valuesEqual(value, 0) -> "Miter"
                valuesEqual(value, 1) -> "Round"
                valuesEqual(value, 2) -> "Bevel"
                else -> "Unknown"
            }
        }

        fun valuesEqual(value: Int, other: Int): Boolean = value == other
    }

    override fun toString() = describe(value)

    override fun hashCode() = value.hashCode()

    override fun equals(other: Any?) = other is StrokeJoin && value == other.value
}
