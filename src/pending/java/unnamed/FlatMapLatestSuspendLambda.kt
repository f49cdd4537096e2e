/*
 * Casts source to CameraHolder, which throws for other types, then passes the collector and
 * holder.updates to DebugUtils.emitAll.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlatMapLatestSuspendLambda(val holder: CameraState) {
    suspend fun invoke(collector: FlowCollector<Any?>, source: Any?) {
        val emission = source as CameraHolder
        val origin = holder.updates
        DebugUtils.emitAll(collector, origin)
    }
}
