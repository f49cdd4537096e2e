/*
 * Flow whose collect wraps the downstream collector according to kind. Kind 0 uses
 * MappingCollector over a CompletingFlow, and any other kind uses EndlessCollector over an
 * EndlessFlow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowWrapper2(
    val flow: SourceFlow,
    val collectorArg: Any,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // flow and collectorArg must match the kind, or the casts throw when collection
                // starts.
                val mappingCollector = MappingCollector(collector, collectorArg as CollectorMapping)
                (flow as CompletingFlow).collect(mappingCollector)
            }
            else -> {
                val endlessCollector = EndlessCollector(collector, collectorArg as EndlessCollectorState)
                (flow as EndlessFlow).collect(endlessCollector)
            }
        }
    }
}
