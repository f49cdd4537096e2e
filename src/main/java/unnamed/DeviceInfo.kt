/*
 * Holds a serializable snapshot of a device's identifiers, hardware, location, connectivity,
 * battery, carrier, OS and app settings, which UrlSerializable turns into a string for URLs.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.antifraud.model.DeviceInfo")
data class DeviceInfo(
	val ids: AndroidIds,
	val name: String? = null,
	val brand: String,
	val model: String,
	val location: DeviceLocation?,
	val location_services_enabled: Boolean,
	val connection: DeviceConnection?,
	val battery: Battery?,
	val carrier: Carrier?,
	val os: DeviceOperatingSystem,
	val app_version: String,
	val is_12_hour_format: Boolean,
) : UrlSerializable {
	/**
	 * Encodes this instance with its generated serializer through the shared Formats instance.
	 */
	override fun toUrlString() = Formats.instance.encodeToString(serializer(), this)
}
