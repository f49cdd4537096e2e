/*
 * Float spec that eases from initial to target value: play time minus durationNanos is clamped to
 * [0, delayNanos], made a fraction and eased; velocity is a finite difference of those values.
 */
package unnamed

class TimedEasing(
    val delaySeconds: Int,
    val durationSeconds: Int,
    val easing: Easing,
) : FloatSpec {
    val delayNanos: Long = delaySeconds * 1_000_000L
    val durationNanos: Long = durationSeconds * 1_000_000L

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
    ): Float {
        val time = (playTimeNanos - durationNanos).coerceIn(0, delayNanos)
        if (time < 0) return 0f
        // At clamped time 0 the given initial velocity is returned instead of a difference.
        if (time == 0L) return initialVelocity
        // Difference over one millisecond, scaled to per second
        val prevTimeValue =
            getValueFromNanosRaw(time - 1_000_000L, initialValue, targetValue, initialVelocity)
        val timeValue = getValueFromNanosRaw(time, initialValue, targetValue, initialVelocity)
        return (timeValue - prevTimeValue) * 1e3f
    }

    override fun getValueFromNanosRaw(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
    ): Float {
        val time = (playTimeNanos - durationNanos).coerceIn(0, delayNanos)
        // Example: delaySeconds 2 and durationSeconds 1 give delayNanos 2_000_000; play time
        // 2_000_000 clamps to 1_000_000, fraction 0.5. A zero delay gives fraction 1 without
        // dividing.
        var fraction = if (delaySeconds == 0) 1f else time / delayNanos.toFloat()
        if (fraction < 0) fraction = 0f
        if (fraction > 1) fraction = 1f
        val scale = easing.transform(fraction)
        return targetValue * scale + (1 - scale) * initialValue
    }

    /**
     * Sum of both second counts, each scaled by 1_000_000.
     */
    override fun getDurationNanos(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
    ):
            Long =
        (durationSeconds + delaySeconds) * 1_000_000L
}
