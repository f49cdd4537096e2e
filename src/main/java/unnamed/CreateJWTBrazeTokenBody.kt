/*
 * Serializable request body holding one device_id string, under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.CreateJWTBrazeTokenBody")
data class CreateJWTBrazeTokenBody(val device_id: String)
