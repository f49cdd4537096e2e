/*
 * Fills a keyframe registry from a series, using the series index as the duration and adding one
 * slot per point with that point's interpolator.
 */
package unnamed

internal class SeriesFiller(
        private val seriesIndex: Int,
        private val seriesData: Series
) : (Any) -> Unit by { keyframeBuilder: Any ->
        keyframeBuilder as CompactHashMapBuilder.Registry

        keyframeBuilder.duration = seriesIndex
        val key = keyframeBuilder.duration
        for (p in seriesData.points) {
                // Fraction 0.25 of a duration of 300 gives slot 75; the conversion to Int
                // truncates toward zero.
                val timestamp = (key * p.fraction).toInt()
                keyframeBuilder.addSlot(timestamp, p.value).interpolator = p.interpolator
        }
}
