/*
 * Emits true downstream for each State3 that is visible or has an error, and false otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class MapPaddingCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<State3> {
    override suspend fun emit(value: State3) {
      downstream.emit(value.isVisible || value.error != null)
    }
}
