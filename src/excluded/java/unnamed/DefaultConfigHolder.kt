/*
 * Builds one shared, empty ListMeasureResult on first access. It uses zero-length measure and
 * count arrays, a source reporting zero size and capacity and no counts, no probes, a unit scale,
 * and zero or false for every size, offset, index and flag.
 */
package unnamed

internal object DefaultConfigHolder {

    val DEFAULT = run {

        val measures = IntArray(0)
        val counts = IntArray(0)

        val source = object : ResultSource5 {
            override fun getSize() = 0

            override fun getCounts() = mapOf<CountKey, Int>()
            override fun getCapacity() = 0
            override fun reset() {}
        }

        val probes = emptyList<Sample2>()
        // data wraps the same two empty arrays that are also passed to the result directly.
        val data = EnvelopeData(measures, counts)
        val store = DelegatingStore(StoreBackend())
        val scale = MiscUtils.unitScale()
        val scope = CoroutineScope(EmptyContext2)

        ListMeasureResult(
            measures, counts, 0F, source,
            verticalScrolling = false,
            reverseLayout = false,
            false,
            data, store, scale, 0, probes, 0L, 0,
            firstVisibleItemIndex = 0,
            consumedScroll = 0,
            visibleItemsAverageSize = 0,
            0,
            scope
        )
    }
}
