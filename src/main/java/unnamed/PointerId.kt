/*
 * Wraps a single Long as an inline value class, printed as PointerId(value=...).
 */
package unnamed

@JvmInline
value class PointerId(
    val value: Long
) {
    override fun toString(): String = "PointerId(value=$value)"
}
