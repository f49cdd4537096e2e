/*
 * Wraps an Int rule code. toString gives NonZero for 0, EvenOdd for 1 and Unknown for any other
 * value.
 */
package unnamed

internal inline class RuleKind(val value: Int) {
    override fun toString(): String {
        return when (value) {
            0 -> "NonZero"
            1 -> "EvenOdd"
            else -> "Unknown"
        }
    }
}
