/*
 * Produces one piece of device or network information, chosen by index, from an untyped source
 * that is cast to the holder type that index expects. Indices 0 to 4 give, in order, a
 * DeviceProfile, the device policy service, a ProxySetting for the http_proxy property, the OpenGL
 * ES version string and the total storage bytes. Any other index compares pX.C's result for
 * ACCESS_NETWORK_STATE with PERMISSION_GRANTED and reports whether a network has a VPN transport.
 */
package unnamed

import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.StatFs

class SystemInfoSupplier(private val index: Int, private val source: Any?) : () -> Any {
    override fun invoke(): Any {
        // If the source has the wrong type for the index, the cast throws ClassCastException. A
        // null manager or StatFs hits a !!, which throws NullPointerException.
        return when (index) {
            0 -> DeviceProfile(source as DeviceProfileSource)
            1 -> (source as Context).getSystemService("device_policy") as DevicePolicyManager
            2 -> ProxySetting((source as NetworkEnvironment).properties.read("http_proxy"))
            3 -> ((source as ActivityManagerHolder).activityManager as ActivityManager?)!!
                .deviceConfigurationInfo!!
                .glEsVersion!!
            4 -> ((source as StorageStatsHolder).statFs as StatFs?)!!.totalBytes
            else -> {
                source as NetworkInfoProvider
                // A denied permission returns a FailedOutcome instead of throwing, so callers must
                // handle both outcome kinds.
                if (pX.C(source.context as Context, "android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED) {
                    FailedOutcome(PermissionDenied)
                } else {
                    val connectivityManager = (source.connectivityManager as ConnectivityManager?)!!
                    val capabilities = Hj.U(connectivityManager.allNetworks!!).mapNotNull { network ->
                        connectivityManager.getNetworkCapabilities(network)
                    }
                    // The result is true if at least one network has the VPN transport. Networks
                    // whose capabilities are null are already dropped by mapNotNull, and an empty
                    // network list gives false.
                    ValueOutcome(capabilities.any { it.hasTransport(NetworkCapabilities.TRANSPORT_VPN) })
                }
            }
        }
    }
}
