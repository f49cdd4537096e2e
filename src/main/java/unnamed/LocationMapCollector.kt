/*
 * Adapts a collector of device locations to accept platform Location values. Each non-null value
 * is mapped through LocationMapper, and null is forwarded as null.
 */
package unnamed

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

internal class LocationMapCollector(private val collector: FlowCollector<DeviceLocation?>) :
    FlowCollector<Location?> {

    override suspend fun emit(value: Location?) {
        val deviceLocation = value?.let {
            LocationMapper.fromLocation(it)
        }
        collector.emit(deviceLocation)
    }
}
