/*
 * Turns location-provider change broadcasts into Unit emissions of the calling producer by
 * registering a receiver on the app context.
 */
package unnamed

import android.content.IntentFilter
import android.location.LocationManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Unit>.providerEnabledFlow(
    client: LocationProvider2
) {
    val providerChangeReceiver = ProviderChangeReceiver(this)
    client.appContext.registerReceiver(
        providerChangeReceiver,
        IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
    )
    // awaitClose keeps the producer suspended until its channel closes, then unregisters the
    // receiver.
    awaitClose {
        client.appContext.unregisterReceiver(providerChangeReceiver)
    }
}
