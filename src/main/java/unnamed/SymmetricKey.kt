/*
 * Serializable pair of a layer number and a key string, stored under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.SymmetricKey")
data class SymmetricKey(
    val layer: Int,
    val key: String
)
