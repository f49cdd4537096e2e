/*
 * Serializable key record pairing an id with a key string read from the public_key field.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.EncryptionPublicKey")
data class EncryptionPublicKey(
    val id: String,
    @SerialName("public_key")
    val publicKey: String
)
