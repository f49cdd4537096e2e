/*
 * Tracks whether any network offers internet capability. It registers a connectivity callback at
 * construction and unregisters it in shutdown. The callback is built with this monitor, and
 * updateNetworkState recomputes availability across all networks. It then writes the result into
 * the shared holder under the holder's lock, or refreshes the holder when its owner reference is
 * null.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
internal class NetworkConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val stateHolder: MemoryPressureListener
) : Transformer2 {

    private val networkCallback: ConnectivityCallback =
            ConnectivityCallback(this)

    /**
     * Registration happens as soon as the monitor is built, so shutdown must be called to release
     * the callback.
     */
    init {
        connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                networkCallback
        )
    }

    override fun isNetworkAvailable(): Boolean = connectivityManager.allNetworks.any {
        connectivityManager.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    override fun shutdown() = connectivityManager.unregisterNetworkCallback(networkCallback)

    companion object {

        fun updateNetworkState(connectivity: NetworkConnectivityMonitor, network: Network, available: Boolean) {
            val networkAvailable = connectivity.connectivityManager.allNetworks.any {
                // The network named by the event uses the passed flag rather than its queried
                // capabilities, and any other network counts only if it reports internet
                // capability.
                if (it == network) {
                    available
                } else {
                    connectivity.connectivityManager.getNetworkCapabilities(it)
                            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            ?: false
                }
            }

            synchronized(connectivity.stateHolder) {
                connectivity.stateHolder.apply {
                    if (owner.get() != null) {
                        this.networkAvailable = networkAvailable
                    } else {
                        connectivity.stateHolder.refresh()
                    }
                }
            }
        }
    }
}
