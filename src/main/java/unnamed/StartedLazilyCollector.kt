/*
 * Turns subscriber counts into commands. It emits START downstream the first time a count is
 * positive, and the shared flag blocks any repeat.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

internal class StartedLazilyCollector(
    private val started: BooleanHolder,
    private val collector: FlowCollector<SharingCommand>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        emitStartCommand(value)
    }

    suspend fun emitStartCommand(count: Int) {
        // Zero or negative counts emit nothing and leave the flag unset.
        if (count <= 0) {
            return
        }
        if (started.value) {
            return
        }
        started.value = true
        collector.emit(SharingCommand.START)
    }
}
