package com.garsatia.core.model

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.database.Cursor
import android.net.wifi.WifiManager
import android.provider.Settings
import android.telephony.TelephonyManager
import com.garsatia.core.repository.DatabaseService
import com.garsatia.core.util.ByteUtils
import com.garsatia.core.util.hasPermission

/**
 * The device's id and the hardware ids it was made from. DatabaseService stores it, so the same id
 * is read back on later starts; the shared instance is the stored one.
 */
class DeviceId(
    @JvmField val id: String,
    val imei: String?,
    val imsi: String?,
    val bluetoothMAC: String?,
    val wiFiMAC: String?,
    val androidId: String?
) {

    // Columns 1 to 6 of DatabaseService's device table; column 0 is the row id.
    constructor(cursor: Cursor) : this(
        cursor.getString(1) ?: "",
        cursor.getString(2),
        cursor.getString(3),
        cursor.getString(4),
        cursor.getString(5),
        cursor.getString(6)
    )

    fun getId(): String = id

    companion object {

        lateinit var sharedInstance: DeviceId

        @Synchronized
        fun getSharedInstance(context: Context): DeviceId {
            if (!::sharedInstance.isInitialized) {
                sharedInstance = DatabaseService(context.applicationContext).getDeviceId()
            }
            return sharedInstance
        }

        /**
         * Reads the hardware ids the app may read (each one needs its permission and may still be
         * refused); without a given id, the id is the hashed Android ID, or random bytes when there is none.
         */
        @SuppressLint("MissingPermission", "HardwareIds")
        fun calculateDeviceId(id: String?, context: Context): DeviceId {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            val phoneState = context.hasPermission(Manifest.permission.READ_PHONE_STATE)
            val imei = if (phoneState) runCatching { telephony?.imei }.getOrNull() else null
            val imsi = if (phoneState) runCatching { telephony?.subscriberId }.getOrNull() else null
            val wifiMac = if (context.hasPermission(Manifest.permission.ACCESS_WIFI_STATE)) runCatching {
                (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.connectionInfo?.macAddress
            }.getOrNull() else null
            val bluetoothMac = if (context.hasPermission(Manifest.permission.BLUETOOTH)) runCatching {
                BluetoothAdapter.getDefaultAdapter()?.address
            }.getOrNull() else null
            val deviceId = id ?: ByteUtils.prep("id", androidId ?: with(ByteUtils) { getSomeBytes(16).bytesToHexString() })
            return DeviceId(deviceId, imei, imsi, bluetoothMac, wifiMac, androidId)
        }
    }
}
