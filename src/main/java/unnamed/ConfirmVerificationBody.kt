/*
 * Serializable body carrying optional DeviceInfo plus ThreeDSecure data, the latter written under
 * the key 3ds.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.ConfirmVerificationBody")
data class ConfirmVerificationBody(
    val device_info: DeviceInfo?,
    @SerialName("3ds") val threeDSecure: ThreeDSecure
)
