/*
 * Adapts a carousel's scroll state to ItemLayoutInfo: measureItem snaps to an index within a
 * scroll block, and every property is recomputed from the carousel on each read.
 */
package unnamed

internal class CarouselScrollAdapter(
    private val carousel: CarouselState,
) : ItemLayoutInfo {

    override suspend fun measureItem(index: Int) {
        carousel.scroll(ScrollPriority.Default) {
            carousel.snapToItem(index, 0)
        }
    }

    /**
     * Takes the low 32 bits of the packed viewport size when vertical, and the high 32 bits
     * otherwise.
     */
    override val index: Int
        get() =
            if (carousel.layoutInfo().orientation == LayoutOrientation.Vertical) {
                (carousel.layoutInfo().viewportSize() and 0xFFFFFFFFL).toInt()
            } else {
                (carousel.layoutInfo().viewportSize() shr 32).toInt()
            }

    /**
     * Index 2 with scroll offset 40 gives 2 * 500 + 40 = 1040.
     */
    override val offset: Float
        get() = (carousel.scrollPosition.index.intValue() * 500 + carousel.scrollPosition.scrollOffset.intValue()).toFloat()

    override val size: Float
        get() = (carousel.scrollPosition.index.intValue() * 500 + carousel.scrollPosition.scrollOffset.intValue()).toFloat() +
                if (carousel.canScrollForward()) {
                    100
                } else {
                    0
                }

    override val span: Int
        get() =
            carousel.layoutInfo().beforeContentPadding() + carousel.layoutInfo().afterContentPadding()
    override val key: GridInfo
        get() = GridInfo(
            -1,
            -1,
        )
}
