/*
 * Contract for a store that replaces, adds and returns StoreItem entries.
 */
package unnamed

private interface ItemStore {
    fun replaceItems(items: List<StoreItem>)

    fun addItem(item: StoreItem)

    fun items(): ArrayList<*>
}
