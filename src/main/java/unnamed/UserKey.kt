/*
 * Serializable public key and fingerprint pair with a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.UserKey")
data class UserKey(
    val pub_key: String,
    val fingerprint: String
)
