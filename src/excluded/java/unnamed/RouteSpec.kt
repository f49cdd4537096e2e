package unnamed

import kotlinx.coroutines.CoroutineScope

class RouteSpec(
    val source: LaneLayoutState,
    val items: List<*>,
    val info: LaneItemProvider,
    val bounds: EnvelopeData,
    val offset: Long,
    val enabled: Boolean,
    val measureScope: LaneMeasureScope,
    val limit: Int,
    val seed: Long,
    val depth: Int,
    val count: Int,
    val reversed: Boolean,
    val flags: Int,
    val sink: CoroutineScope,
    val pool: ItemPool,
) {
    val buffer = LaneItemBuilder(this, enabled, info, measureScope, bounds)
    val stateHolder: LaneInfo = source.laneInfo
    val size: Int = bounds.header.size

    // Packs the range [lane, lane + 1) into one Long: start in the high bits, end in the low bits.
    fun advanceCursor(provider: LaneItemProvider, itemIndex: Int, lane: Int): Long {
        provider.spans().lookup(itemIndex)
        // For lane 3 this packs (3 shl 32) or 4. The mask stops a negative end from spilling into
        // the start half.
        return (lane.toLong() shl 32) or ((lane + 1).toLong() and 4294967295L)
    }
}
