/*
 * Float wrapper ordered by its value, and NaN prints as Dp.Unspecified.
 */
package unnamed

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {

    override operator fun compareTo(other: Dp): Int = value.compareTo(other.value)

    override fun toString(): String = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
}
