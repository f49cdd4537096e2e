/*
 * Invoking it ignores the given collector and passes the state's b to d.g.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class AppendGenerationConsumer(private val state: UH1<Any, Any>) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        state.d.g(state.b)
    }
}
