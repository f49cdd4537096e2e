/*
 * Groups a fraction, a value of type T and an interpolator into one immutable record.
 */
package unnamed

data class Keyframe<T>(
    val fraction: Float,
    val value: T,
    val interpolator: FloatTransform
)
