/*
 * Replaces the state's items, marks them changed, then invalidates the state.
 */
package unnamed

object ListUpdateLambda : (ListState, List<Any>) -> Unit {
    override fun invoke(state: ListState, items: List<Any>) {
        state.items = items
        state.itemsChanged = true
        state.invalidate()
    }
}
