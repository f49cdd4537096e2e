package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The device's last known location as DeviceInfo sends it with session and order calls.
 * Written from its caller (LocationMapper.fromLocation).
 */
@Serializable
@SerialName("com.ixratia.commons.antifraud.model.DeviceLocation")
data class DeviceLocation(
    val position: GeoPoint,
    val time: TimeInstant,
    val altitude: Double?,
    val accuracy: Double?,
    val speed: Double?,
)
