/*
 * Groups int and float states, a RangeWindow seeded from spacingEnd, a changed flag and an untyped
 * value slot.
 */
package unnamed

class AnimatedValueHolder(spacingEnd: Int, value: Float, val listener: ValueListener) {
    val spacingEndState = intStateOf(spacingEnd)
    val floatState = floatStateOf(value)
    val spring = RangeWindow(spacingEnd, 30, 100)
    var changed = false
    var value: Any? = null
}
