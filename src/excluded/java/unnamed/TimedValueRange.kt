/*
 * Carries a start value, an end value and a duration in milliseconds as a TimedValue.
 */
package unnamed

class TimedValueRange(
    override val startValue: Int,
    override val endValue: Int,
    override val durationMillis: Long
) : TimedValue()
