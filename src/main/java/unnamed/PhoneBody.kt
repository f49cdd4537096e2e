/*
 * Serializable request body that pairs a phone number with app and device credentials. The
 * secondary constructor copies appId, appSecret and deviceId from an AuthConfig. Property names
 * serve as the serialized keys.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.auth.model.PhoneBody")
data class PhoneBody(
  val app_id: String,
  val app_secret: String?,
  val device_id: String,
  val phone: String,
  val device_info: DeviceInfo?
) {
  constructor(config: AuthConfig, phone: String, deviceInfo: DeviceInfo? = null) : this(
    app_id = config.appId,
    app_secret = config.appSecret,
    device_id = config.deviceId,
    phone = phone,
    device_info = deviceInfo
  )
}
