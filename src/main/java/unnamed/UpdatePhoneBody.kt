/*
 * Serializable request body pairing a user model with a pin under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.UpdatePhoneBody")
data class UpdatePhoneBody(val user: UserModel, val pin: String)
