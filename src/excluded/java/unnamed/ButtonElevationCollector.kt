/*
 * Keeps a shared observable list of the interactions that are currently in progress by collecting
 * the source's state flow. Each start event is added to the list, and each end event removes the
 * start event it refers to. A private collector does the routing, and that collector and this
 * class write to the same list instance.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ButtonElevationCollector(
    private val interactionSource: PointerInputSource,
    private val elevations: ObservableList<EmptyMarker8>,
) {

    suspend fun collect() {
        // This suspends for as long as the state flow keeps emitting. Each call makes a new
        // collector that writes into the same list.
        interactionSource.getState().collect(InteractionCollector(elevations))
    }

    // Keeps the list of active interactions: start events are added, their end events remove the start.
    private class InteractionCollector(
        private val elevations: ObservableList<EmptyMarker8>,
    ) : FlowCollector<EmptyMarker8> {

        override suspend fun emit(value: EmptyMarker8) {
            // A failed timed action and a resolved timed action both remove the timed action they
            // wrap, so either outcome ends that interaction.
            when (value) {
                is ReadOnlyMarker ->
                    elevations.add(value)
                is StateWrapper ->
                    elevations.remove(value.state)
                is EmptyImplementation ->
                    elevations.add(value)
                is ImplementationRemoval ->
                    elevations.remove(value.implementation)
                is Action.TimedAction ->
                    elevations.add(value)
                is Action.FailedAction ->
                    elevations.remove(value.timedAction)
                is Action.ResolvedAction ->
                    elevations.remove(value.timedAction)
            }
        }
    }
}
