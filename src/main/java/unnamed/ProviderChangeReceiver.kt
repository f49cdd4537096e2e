/*
 * Logs each location-provider change broadcast and pushes a Unit signal into the producer scope it
 * was built with.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope

class ProviderChangeReceiver(private val producerScope: ProducerScope<Unit>) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        Logger.log("Location provider(${LocationProviderType.GPS}) state changed: ${intent?.action}")
        // trySend never suspends or throws; if the channel is closed or cannot take the value, the
        // signal is dropped.
        producerScope.trySend(Unit)
    }
}
