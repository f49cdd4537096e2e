/*
 * Contract converting T values to and from float fractions, with a validity check and float start
 * and end bounds.
 */
package unnamed

interface ValueConverter<T> {

    val startValue: Float

    val endValue: Float

    fun isValid(value: T): Boolean

    fun toFraction(value: T): Float

    fun fromFraction(value: Float): T

    fun createValue(forward: Boolean, fraction: Float): Any
}
