/*
 * Serializable response carrying a nullable list of Preauthorization entries under a fixed serial
 * name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.GetUserNotificationsResponse")
data class GetUserNotificationsResponse(
    val preauthorization: List<Preauthorization>?,
)
