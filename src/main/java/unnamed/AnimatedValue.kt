/*
 * Holds value and maxValue as lambdas; toString calls both each time, labelled ScrollAxisRange.
 */
package unnamed

internal class AnimatedValue(
    val value: () -> Float,
    val maxValue: () -> Float,
    val reverseScrolling: Boolean,
) {
    override fun toString(): String {
        return "ScrollAxisRange(value=${value()}, maxValue=${maxValue()}, reverseScrolling=$reverseScrolling)"
    }
}
