/*
 * Measures list items on demand for a subcompose parent. An index is turned into a key, content
 * type and content, then subcomposed, and each resulting measurable is measured with the given
 * value.
 */
package unnamed

internal class MeasuredLayoutDelegate(
    val parent: SubcomposeScope,
    val measureScope: LayoutMeasurer
) : ItemMeasureScope, MeasureScope by measureScope {

    val itemProvider = parent.itemProviderFactory() as ItemProvider

    /**
     * A later call for a cached index returns the stored list even if concatedKey differs.
     */
    val itemCache = hashMapOf<Int, List<Constraints>>()

    // Measures each item once and caches the result by index.
    override fun getPlaceablesForItem(index: Int, concatedKey: Long): List<Constraints> = itemCache.getOrPut(index) {
        val key = itemProvider.getKey(index)
        val contentType = itemProvider.getContentType(index)
        val itemContent = parent.getContent(key, index, contentType)
        val measurables = measureScope.subcompose(key, itemContent)
        val size = measurables.size
        val placeables = ArrayList<Constraints>(size)
        for (i in 0 until size) {
            placeables.add(measurables[i].measure(concatedKey))
        }
        placeables
    }
}
