/*
 * Sums, into a running total, the delta the tracker returns for each value.
 */
package unnamed

class FloatAccumulator(
    private val index: Int,
    private val tracker: ScrollTrackerFlow
) {
    private var total = 0f

    suspend fun accumulate(value: Float) {
        val delta = tracker(value)
        total += delta
    }
}
