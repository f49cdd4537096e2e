/*
 * Seeds a fresh holder with the sentinel on each run, then collects the flow through
 * RunningReduceCollector, which emits every running reduction to the given emitter.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RunningReduceLambda(
    val flow: Flow<Any?>,
    val reducer: suspend (Any?, Any?) -> Any?
) {

    suspend fun run(emitter: FlowCollector<Any?>) {
        val holder = ValueHolder4<Any?>().apply {
            value = FlowExtKt.SENTINEL
        }
        flow.collect(
            RunningReduceCollector(
                holder,
                reducer,
                emitter,
            )
        )
    }
}
