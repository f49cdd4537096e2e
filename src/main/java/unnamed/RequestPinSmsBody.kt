/*
 * Serializable request body carrying a ChangePhoneAction and a PhoneNumber under a fixed serial
 * name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.RequestPinSmsBody")
data class RequestPinSmsBody(
    val operation: ChangePhoneAction,
    val phone: PhoneNumber
)
