// Written from its callers: IntercomIntegration (network and carrier attributes), SystemInfoSupplier and
// NetworkMonitorInitializer (pending).
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/** The system's connectivity service. */
val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

/** The system's telephony service. */
val Context.telephonyManager: TelephonyManager
    get() = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
