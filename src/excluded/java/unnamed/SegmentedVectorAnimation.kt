package unnamed

import java.util.ArrayList

/**
 * A Segmented [DismissibleView] implementation.
 *
 * This animation will select its child [DismissibleView] based off the given playtime.
 *
 * Must contain at least one monotonically increasing segment.
 *
 * @param segments The segments of the animation
 */
internal class SegmentedVectorAnimation<V : AnimationVector>(
    segments: ArrayList<Pair2<Long, DismissibleView<V>>>
) : DismissibleView<V> {

    private val segments = segments

    override fun durationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        // last() throws NoSuchElementException when there are no segments.
        val s = segments.last()
        // Last segment provides the overall animation duration
        return s.first + s.second
            .durationNanos(
                initialValue = initialValue,
                targetValue = targetValue,
                initialVelocity = initialVelocity
            )
    }

    override fun valueAt(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        // Play time becomes relative to the segment start. Before the first segment's start, this
        // is negative.
        val (startTime, anim) = findSegment(playTimeNanos)
        return anim.valueAt(
            playTimeNanos = playTimeNanos - startTime,
            initialValue = initialValue,
            targetValue = targetValue,
            initialVelocity = initialVelocity
        )
    }

    override fun velocityAt(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        val (startTime, anim) = findSegment(playTimeNanos)
        return anim.velocityAt(
            playTimeNanos = playTimeNanos - startTime,
            initialValue = initialValue,
            targetValue = targetValue,
            initialVelocity = initialVelocity
        )
    }

    fun findSegment(playTimeNanos: Long): Pair2<Long, DismissibleView<V>> {
        val s = segments
        // Assumes segments are sorted by start time and takes the latest start at or before
        // playtime. With starts 0, 100, 300, time 150 picks 100.
        val segment = s.lastOrNull { it.first <= playTimeNanos }

        // If the segment wasn't found then the start time is less than the first segment; return the first segment then.
        return segment ?: s.first()
    }
}
