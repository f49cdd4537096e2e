/*
 * Serializable response holding one required intercom_chat value, under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.data.remote.model.GetSupportChannelsResponse")
data class GetSupportChannelsResponse(
    val intercom_chat: IntercomChat
)
