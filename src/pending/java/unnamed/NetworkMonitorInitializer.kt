/*
 * Sets up network monitoring at app start. Activity lifecycle callbacks keep a foreground flag
 * current, the network state is read once to seed the monitor, and a system callback is registered
 * for changes on cellular, Wi-Fi, Bluetooth, Ethernet and VPN transports. Failures to read the
 * state or to register the callback are caught, so neither of those steps makes install throw.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.telephony.TelephonyManager
import java.util.concurrent.atomic.AtomicBoolean

object NetworkMonitorInitializer : AppInitializer {

    override fun install(app: MainApplication) {

        // Shared with NetworkChangeForwarder below; it starts false and is set only by the
        // foreground tracker's callbacks.
        val isInForeground = AtomicBoolean(false)
        val trackerConfig = ForegroundTracker.Config().apply {
            onForeground = { isInForeground.set(true) }
            onBackground = { isInForeground.set(false) }
        }

        val foregroundTracker = ForegroundTracker(trackerConfig)

        app.registerActivityLifecycleCallbacks(foregroundTracker)

        val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val telephonyManager = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val networkStateProvider = NetworkStateProvider(
                connectivityManager,
                telephonyManager,
                MagnifierWrapper(telephonyManager),
                app
        )
        val networkMonitor = NetworkMonitor(networkStateProvider)

        // The same connectivity service is fetched again here for callback registration.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // If reading the state throws, the monitor starts with UNKNOWN_NETWORK instead.
        val current: CurrentNetwork = try {
            networkStateProvider.getNetworkState()
        } catch (e: Exception) {
            // fall back to an unknown network when the state can't be read
            NetworkMonitor.UNKNOWN_NETWORK
        }

        networkMonitor.provider = current

        try {
            val req = NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                    .build()

            // If registration throws, a warning is logged and the monitor keeps only the seeded
            // state.
            cm.registerNetworkCallback(req, networkMonitor.Callback())
        } catch (e: Exception) {
            Logger.warn(e, "Failed to register network callbacks. Automatic network monitoring is disabled.")
        }

        // The forwarder reads isInForeground, which the lifecycle callbacks registered above keep
        // updated.
        val foregroundCallbacks = NetworkChangeForwarder(isInForeground)

        networkMonitor.listeners.add(foregroundCallbacks)
    }
}
