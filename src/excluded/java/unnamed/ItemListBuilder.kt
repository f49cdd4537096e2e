/*
 * Runs the block once at construction; each item call appends an interval of count entries to
 * intervalList, which getIntervals returns and intervalIndex is built over.
 */
package unnamed

import io.intercom.android.sdk.m5.conversation.ui.components.composer.`GifGridKt$GifGrid$1$2$invoke$$inlined$itemsIndexed$default$2`

/**
 * Collects the item intervals that the given block adds through [ItemListScope].
 */
class ItemListBuilder(block: (ItemListScope) -> Unit) : IntervalContent<ListInterval>(), ItemListScope {
    val intervalList = IntervalList<ListInterval>()
    val intervalIndex = IntervalIndex(intervalList)

    /**
     * Must stay below both field initialisers: Kotlin runs them in declaration order, so an
     * earlier block would see no list yet.
     */
    init {
        block(this)
    }

    override fun item(
        count: Int,
        indexedItems: `GifGridKt$GifGrid$1$2$invoke$$inlined$itemsIndexed$default$2`,
        content: ComposableBlock
    ) {
        val interval = ListInterval(indexedItems, content)
        intervalList.addInterval(count, interval)
    }

    override fun getIntervals(): IntervalList<ListInterval> = intervalList
}
