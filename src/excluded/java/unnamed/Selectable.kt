/*
 * Items with an order and title that pick a result from a list.
 */
package unnamed

internal interface Selectable {
    val order: Int
    val title: String
    fun select(items: List<Selectable>): SelectionResult
}
