package unnamed

import com.ixratia.app.obj.User2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable response that carries a single User2 under the field user.
 */
@Serializable
@SerialName("com.ixratia.app.data.remote.model.UserResponse")
data class UserResponse(val user: User2)
