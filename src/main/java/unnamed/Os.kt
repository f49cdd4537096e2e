package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName pins the serialized type name, so renaming this class keeps the format.
 */
@Serializable
@SerialName("com.example.commons.antifraud.model.Os")
data class Os(
    val name: String,
    val version: String
)

/** The device-info code names [Os] DeviceOperatingSystem too. */
typealias DeviceOperatingSystem = Os
