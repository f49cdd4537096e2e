package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of ApiService2.unsubscribeNotifications: the push token to stop sending to. Written from
 * its caller; the subscribe body names the field the same way.
 */
@Serializable
@SerialName("com.ixratia.app.data.remote.model.UnsubscribeBody")
data class UnsubscribeBody(
    val push_token: String?,
)
