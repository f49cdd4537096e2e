/*
 * Returns DeviceInfoProvider(context, locationClient), with the Context first and the client
 * second.
 */
package unnamed

import android.content.Context

object LocationClientFactory : Function2<Context, LocationClient, DeviceInfoProvider> {
    override fun invoke(p1: Context, p2: LocationClient): DeviceInfoProvider = DeviceInfoProvider(p1, p2)
}
