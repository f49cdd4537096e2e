/*
 * Single-method contract that maps one float value to another.
 */
package unnamed

interface FloatTransform2 {
    fun apply(value: Float): Float
}
