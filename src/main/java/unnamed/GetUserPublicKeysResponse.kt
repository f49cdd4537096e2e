/*
 * Serializable response whose pub_keys list of UserKey is keyed by its property name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.data.remote.model.GetUserPublicKeysResponse")
data class GetUserPublicKeysResponse(
    val pub_keys: List<UserKey>
)
