/*
 * Adapts a LocationSource into a Flow of Location. Each collect starts a new collection of the
 * source, and updates whose coordinates do not convert are dropped.
 */
package unnamed

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationFlow(private val source: LocationSource) : Flow<Location> {
    override suspend fun collect(valueEmitter: FlowCollector<Location>) {
        source.collect(FilterNotNullCollector<Location>(valueEmitter))
    }
}
