/*
 * Repeats a wrapped timed interpolator a fixed number of times by mapping overall play time into a
 * time within one segment (its delay plus its duration). Value and velocity are then delegated to
 * the wrapped interpolator. In Restart mode every segment plays forward; in the other mode, odd
 * iterations play backward. A millisecond offset shifts play time forward and shortens the total.
 * After the first segment, the caller's velocity is replaced by this class's velocity at the first
 * segment's end.
 */
package unnamed

internal class CyclicInterpolator<V: VectorValue> (
    private val iterations: Int,
    private val interpolator: TimedInterpolator<V>,
    private val mode: RepeatBehavior,
    offsetMs: Long,
) : DismissibleView<V> {

    /**
     * Because the count is at least 1, clamping the iteration index to iterations - 1 in wrapTime
     * never goes negative.
     */
    init {
        if (iterations < 1) {
            throw IllegalArgumentException("Iterations count can't be less than 1")
        }
    }

    private val offset = offsetMs * 1_000_000L

    /**
     * A 100 ms delay plus a 300 ms duration gives a segment of 400_000_000 ns.
     */
    private val segmentDuration = (interpolator.delayMillis + interpolator.durationMillis) * 1_000_000L

    override fun durationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        // Three iterations of 400 ms with a 100 ms offset give 1_100 ms, in nanoseconds.
        return iterations * segmentDuration -  offset
    }

    override fun valueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V,
                                initialVelocity: V): V {
        val segmentPlayTime = wrapTime(playTimeNanos)
        val segmentVelocity = interpolateSegment(playTimeNanos, initialValue, initialVelocity,
                targetValue)
        return interpolator.valueFromNanos(segmentPlayTime, initialValue, targetValue, segmentVelocity)
    }

    override fun velocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V,
                                   initialVelocity: V): V {
        val segmentPlayTime = wrapTime(playTimeNanos)
        val segmentVelocity = interpolateSegment(playTimeNanos, initialValue, initialVelocity,
                targetValue)
        return interpolator.velocityFromNanos(segmentPlayTime, initialValue, targetValue, segmentVelocity)
    }

    private fun wrapTime(playTimeNanos: Long): Long {
        if (playTimeNanos + offset <= 0) return 0

        val newPlayTime = playTimeNanos + offset
        // The index is clamped so that time past the end stays in the last segment.
        val iteration = Math.min(newPlayTime / segmentDuration, iterations - 1L)
        // With a 400 ms segment and 500 ms elapsed, the iteration is 1: Restart gives 100 ms,
        // while the other mode gives 800 - 500 = 300 ms.
        val segmentPlayTime = if (mode == RepeatBehavior.Restart || iteration % 2 == 0L) {
            newPlayTime - iteration * segmentDuration
        } else (iteration + 1) * segmentDuration - newPlayTime

        return segmentPlayTime
    }

    private fun interpolateSegment(playTimeNanos: Long, initialValue: V, initialVelocity: V,
                                   targetValue: V): V {
        // Within the first segment the caller's velocity is used unchanged.
        return if (playTimeNanos + offset > segmentDuration) {
            velocityFromNanos(segmentDuration - offset, initialValue, targetValue, initialVelocity)
        } else {
            initialVelocity
        }
    }
}
