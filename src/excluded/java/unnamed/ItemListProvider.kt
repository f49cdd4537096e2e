/*
 * A named item that also exposes its items as an untyped list.
 */
package unnamed

interface ItemListProvider : NamedItem2 {
    fun getItems(): ArrayList<*>
}
