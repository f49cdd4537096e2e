/*
 * Serializable token-refresh request whose snake_case property names serve as the field names on
 * the wire.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.auth.model.RefreshBody")
data class RefreshBody(
    val app_id: String,
    val app_secret: String?,
    val device_id: String,
    val refresh_token: String
) {
    companion object {
        /**
         * Copies the app id, secret and device id from the config and pairs them with the given
         * refresh token.
         */
        fun create(config: AuthConfig, refreshToken: String): RefreshBody = RefreshBody(
            app_id = config.appId,
            app_secret = config.appSecret,
            device_id = config.deviceId,
            refresh_token = refreshToken
        )
    }
}
