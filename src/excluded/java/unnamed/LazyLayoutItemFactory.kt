/*
 * Builds one ListMeasuredItem per index from the given placeables, the layout settings held in its
 * properties, the direction from layoutScope and the itemAnimator from state.
 */
package unnamed

/**
 * Creates measured list items; the last item gets no spacing after it.
 */
internal class LazyLayoutItemFactory(
    constraints: Long,
    val isVertical: Boolean,
    host: LazyLayoutHost,
    val layoutScope: ItemMeasureScope,
    val itemsCount: Int,
    val spacing: Int,
    val horizontalArrangement: SpacingArrangement.Horizontal?,
    val verticalArrangement: SpacingArrangement.Vertical?,
    val reverseLayout: Boolean,
    val beforeContentPadding: Int,
    val afterContentPadding: Int,
    val childConstraints: Long,
    val state: ListLayoutState
) : TransitionSpec2(
    constraints, isVertical, host, layoutScope
) {

    /**
     * Trailing spacing is chosen per index: with itemsCount 5, index 4 gets 0 while indexes 0 to 3
     * get spacing. The offset passed in is handed to the item unchanged as its last argument.
     */
    override fun createFrame(
        index: Int,
        key: Any,
        contentType: Any,
        placeables: List<LayoutPlaceable>,
        offset: Long
    ) =
        ListMeasuredItem(
            index,
            placeables,
            isVertical,
            horizontalArrangement,
            verticalArrangement,
            layoutScope.layoutDirection,
            reverseLayout,
            beforeContentPadding,
            afterContentPadding,
            if (index == itemsCount - 1) 0 else spacing,
            childConstraints,
            key,
            contentType,
            state.itemAnimator,
            offset
        )
}
