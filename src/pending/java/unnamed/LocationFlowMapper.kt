/*
 * Flow that collects the source flow through LocationMapCollector, so collectors receive mapped
 * device locations or null.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocationFlowMapper(private val sourceFlow: BlockFlow): Flow<DeviceLocation?> {

    override suspend fun collect(collector: FlowCollector<DeviceLocation?>) {
        sourceFlow.collect(LocationMapCollector(collector))
    }
}
