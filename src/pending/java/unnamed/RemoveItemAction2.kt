/*
 * Removes the item at index.value from listState.items, then calls onItemsChanged.
 */
package unnamed

object RemoveItemAction2 : Function2<ListState, SortOrder, Unit> {
    override operator fun invoke(listState: ListState, index: SortOrder) {
        listState.items.removeAt(index.value)
        listState.onItemsChanged()
    }
}
