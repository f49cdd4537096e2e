/*
 * Keeps the current network up to date through a connectivity callback and tells each listener
 * about every change. On availability it asks the provider for the network, using the unknown
 * value if that throws; on loss it sets the no-network value. The field is volatile for reads on
 * other threads.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import java.util.concurrent.CopyOnWriteArrayList

class NetworkMonitor(
    val provider: ProviderRegistry2
) {

    @Volatile
    var currentNetwork: CurrentNetwork = UNKNOWN_NETWORK

    val listeners = CopyOnWriteArrayList<NetworkChangeListener>()

    inner class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            currentNetwork = try {
                provider.resolveCurrentNetwork()
            } catch (e: Exception) {
                UNKNOWN_NETWORK
            }
            // Reading the field once means the log line and all listeners see the same value, even
            // if another callback writes the field meanwhile.
            val current = currentNetwork
            AppLogger.debug("  onAvailable: currentNetwork=$current")
            listeners.forEach { it.onNetworkChanged(current) }
        }

        override fun onLost(network: Network) {
            val current = NO_NETWORK
            currentNetwork = current
            AppLogger.debug("  onLost: currentNetwork=$current")
            listeners.forEach { it.onNetworkChanged(current) }
        }
    }

    companion object {
        val UNKNOWN_NETWORK = CurrentNetwork(
            null,
            NetworkType.TRANSPORT_UNKNOWN,
            null,
        )
        val NO_NETWORK = CurrentNetwork(
            null,
            NetworkType.NO_NETWORK_AVAILABLE,
            null,
        )
    }
}
