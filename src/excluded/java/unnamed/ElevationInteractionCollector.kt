/*
 * Mirrors a flow into a state list: ReadOnlyMarker, EmptyImplementation and TimedAction values are
 * added, while StateWrapper, ReleasedMarker, FailedAction and ResolvedAction remove the item held
 * in their state; other values change nothing.
 */
package unnamed

class ElevationInteractionCollector(
    val list: StateList<EmptyMarker8>
) : FlowCollector<EmptyMarker8> {
    override suspend fun emit(value: EmptyMarker8) {
        when (value) {
            is ReadOnlyMarker -> list.add(value)
            is StateWrapper -> list.remove(value.state)
            is EmptyImplementation -> list.add(value)
            is ReleasedMarker -> list.remove(value.state)
            is Action.TimedAction -> list.add(value)
            is Action.FailedAction -> list.remove(value.state)
            is Action.ResolvedAction -> list.remove(value.state)
        }
    }
}
