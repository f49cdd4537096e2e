/*
 * A serializable record of a device's network connection: a type string plus an optional network
 * name, which is serialized under the key network_ssid. The companion factories build the unknown,
 * wifi and wwan variants. Only wifi carries a network name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.antifraud.model.Connection")
data class DeviceConnection(
    val type: String,
    @SerialName("network_ssid")
    val network_ssid: String? = null
) {
    /**
     * Prints under the name Connection, not the class name.
     */
    override fun toString(): String {
        return "Connection(type=$type, network_ssid=$network_ssid)"
    }

    companion object {
        private const val TYPE_UNKNOWN = "unknown"
        private const val TYPE_WIFI = "wifi"
        private const val TYPE_WWAN = "wwan"

        @JvmStatic
        fun unknown(): DeviceConnection {
            return DeviceConnection(TYPE_UNKNOWN)
        }

        @JvmStatic
        fun wifi(networkName: String?): DeviceConnection {
            return DeviceConnection(TYPE_WIFI, networkName)
        }

        @JvmStatic
        fun wwan(): DeviceConnection {
            return DeviceConnection(TYPE_WWAN)
        }
    }
}
