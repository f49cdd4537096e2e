package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user fields a PATCH of "user" changes. A field left null is not sent (defaults are not
 * encoded), so the server keeps its value.
 */
@Serializable
@SerialName("com.ixratia.app.data.remote.model.UserModel")
data class UserModel(
    val first_name: String? = null,
    val last_name: String? = null,
    val email: String? = null,
    @Serializable(with = PhoneNumber.PhoneNumberSerializer::class)
    val phone: PhoneNumber? = null,
)

typealias UserPayload = UserModel
