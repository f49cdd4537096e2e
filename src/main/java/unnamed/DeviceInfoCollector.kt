// Written from its callers: the app's definitions register it as the DeviceInfoProvider that sign-in, order confirm,
// payment verification, variations and identification read (collectDeviceInfo(false).first()).
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The anti-fraud device info, read from the device's own services. The last info collected is kept and given
 * again unless the caller asks for a refresh.
 */
class DeviceInfoCollector(private val context: Context) : DeviceInfoProvider {

    @Volatile
    private var last: DeviceInfo? = null

    override fun collectDeviceInfo(refresh: Boolean): Flow<DeviceInfo> = flow {
        val cached = last
        emit(if (!refresh && cached != null) cached else collect().also { last = it })
    }.flowOn(Dispatchers.IO)

    private fun collect() = DeviceInfo(
        ids = AndroidIds(
            android_id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
            advertising_id = advertisingId(),
        ),
        name = Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME),
        brand = Build.BRAND,
        model = Build.MODEL,
        location = lastKnownLocation()?.let(LocationMapper::fromLocation),
        location_services_enabled = locationManager()?.let(LocationManagerCompat::isLocationEnabled) ?: false,
        connection = connection(),
        battery = battery(),
        carrier = carrier(),
        os = ANDROID_OS,
        app_version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
        is_12_hour_format = !DateFormat.is24HourFormat(context),
    )

    /** Null where play services give no id (none installed, or the lookup fails). */
    private fun advertisingId(): String? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).id
    } catch (e: Exception) {
        null
    }

    private fun locationManager() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** The newest last known fix of the enabled providers; null without a location permission. */
    private fun lastKnownLocation(): Location? {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return null
        }
        val manager = locationManager() ?: return null
        return try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    /** Null without an active network. */
    private fun connection(): DeviceConnection? {
        val manager = context.connectivityManager
        val capabilities = manager.activeNetwork?.let(manager::getNetworkCapabilities) ?: return null
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> DeviceConnection.wifi(null)
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> DeviceConnection.wwan()
            else -> DeviceConnection.unknown()
        }
    }

    /** From the sticky battery broadcast: plugged to any power source or not, and the charge as 0..1. */
    private fun battery(): Battery? {
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return null
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        return Battery(
            status = if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0) {
                Battery.ChargingStatus.PLUGGED
            } else {
                Battery.ChargingStatus.UNPLUGGED
            },
            level = if (level >= 0 && scale > 0) level.toFloat() / scale else null,
        )
    }

    /** The registered network's operator: MCC is the first three digits of networkOperator, MNC the rest. */
    private fun carrier(): Carrier? {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager?
            ?: return null
        val operator = telephony.networkOperator?.takeIf { it.length > 3 }
        val name = telephony.networkOperatorName?.takeUnless { it.isBlank() }
        if (operator == null && name == null) return null
        return Carrier(name = name, mnc = operator?.substring(3), mcc = operator?.substring(0, 3))
    }
}
