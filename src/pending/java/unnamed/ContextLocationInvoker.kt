/*
 * Passes element 0 as Context and element 1 as LocationClient to LocationClientFactory, which
 * returns a DeviceInfoProvider.
 */
package unnamed

import android.content.Context

class ContextLocationInvoker(private val factory: LocationClientFactory) : Function1<List<*>, Any> {
    override fun invoke(it: List<*>): Any {
        val t1 = it[0] as Context
        val t2 = it[1] as LocationClient
        return factory(t1, t2)
    }
}
