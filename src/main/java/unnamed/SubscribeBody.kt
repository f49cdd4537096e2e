/*
 * Serializable request body holding a push token and a device id.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.SubscribeBody")
data class SubscribeBody(
    val push_token: String,
    val device_id: String,
)
