/*
 * Casts each value to LocationUpdate, converts its coordinates, and forwards only non-null
 * Locations. A value of any other type fails the cast.
 */
package unnamed

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

class FilterNotNullCollector<T>(private val valueEmitter: FlowCollector<Location>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        toAndroidLocation((value as LocationUpdate).coordinates)?.let { valueEmitter.emit(it) }
    }
}
