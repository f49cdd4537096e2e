/*
 * Wraps a list of MediaCodecInfoData segments as an ApiEntry. The name joins each segment's name
 * followed by its parts, in order, and every instance shares one static Info.
 */
package unnamed

class SegmentedText(val segments: List<MediaCodecInfoData>) : ApiEntry() {

    override val name: String
        get() {
            val builder = StringBuilder()
            segments.forEach { segment ->
                builder.append(segment.name)
                segment.parts.forEach(builder::append)
            }
            return builder.toString()
        }

    override val value: List<MediaCodecInfoData>
        get() = segments

    override val info: ApiEntry.Info
        get() = INFO

    companion object {

        private val INFO = ApiEntry.Info(
            LazyState.V_2,
            null,
            OptimizationLevel.OPTIMAL,
        )
    }
}
