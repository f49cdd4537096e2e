package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of SessionApi.createSession: the phone that the sign-in code goes to, and the client the
 * session is opened for. Written from its callers (the session request built from the auth
 * config's client id and the phone).
 */
@Serializable
@SerialName("com.ixratia.commons.auth.model.SessionCreateBody")
data class SessionCreateBody(
    val client_id: String?,
    val phone: String,
    val device_info: DeviceInfo? = null,
)
