/*
 * Serializable request body that holds one user payload in its user field.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.ChangeUserBody")
data class ChangeUserBody(
    val user: UserPayload
)
