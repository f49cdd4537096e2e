package unnamed

import kotlinx.serialization.Serializable

/**
 * Written from its callers (IdentificationInteractor's sign-up): no file of the first commit holds
 * it. The sign-up body: the client's credentials, as PhoneBody carries them, with the new user and
 * the device info.
 */
@Serializable
data class NewUserRequest(
    val app_id: String,
    val app_secret: String?,
    val device_id: String,
    val user: NewUser,
    val device_info: DeviceInfo?,
) {
    companion object {
        fun create(config: AuthConfig, user: NewUser, deviceInfo: DeviceInfo?): NewUserRequest =
            NewUserRequest(config.appId, config.appSecret, config.deviceId, user, deviceInfo)
    }
}
