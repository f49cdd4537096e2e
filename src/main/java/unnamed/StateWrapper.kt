/*
 * Holds one read-only state, fixed at construction, as an EmptyMarker8.
 */
package unnamed

class StateWrapper(state: ReadOnlyMarker) : EmptyMarker8 {
    val state: ReadOnlyMarker
    init {
        this.state = state
    }
}
