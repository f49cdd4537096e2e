/*
 * Serializable response wrapper whose data field holds an EncryptionPublicKey under a fixed serial
 * name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.EncryptionResponse")
data class EncryptionResponse(val data: EncryptionPublicKey)
