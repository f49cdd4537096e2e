/*
 * Sets the state's current selection back to its previous selection.
 */
package unnamed

internal object ClearSelection : Function1<SpanLookup, Unit> {
    override fun invoke(spanMeta: SpanLookup) {
        spanMeta.state.currentSelection = spanMeta.state.previousSelection
    }
}
