/*
 * Turns an untyped upstream flow into LocationUpdate values by wrapping each upstream value as
 * Found.
 */
package unnamed

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationFlow2(private val upstream: Flow<*>) : Flow<LocationUpdate> {
    override suspend fun collect(collector: FlowCollector<LocationUpdate>) {
        upstream.collect(LocationCollector(collector))
    }

    private class LocationCollector(private val downstream: FlowCollector<LocationUpdate>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Any value that is not a Location makes this cast throw inside collect.
            downstream.emit(LocationUpdate.Found(value as Location))
        }
    }
}
