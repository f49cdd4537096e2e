/*
 * Contract for a slider's value range: mapping values to and from fractions, range checks and
 * readings, and building thumbs for either end.
 */
package unnamed

interface SliderRange<T> {
    fun toFraction(value: T): Float

    fun fromFraction(fraction: Float): T

    fun getSize(): Int

    fun contains(value: T): Boolean

    fun getMinimum(): Float

    fun getCurrent(): Float

    fun createThumb(isStart: Boolean, fraction: Float): Any
}
