package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of ApiService2.uploadPublicKey: the device's public key (PEM text) that the server
 * encrypts data for; the answer carries its fingerprint. Written from its caller.
 */
@Serializable
@SerialName("com.ixratia.app.data.remote.model.PublicKeyBody")
data class PublicKeyBody(
    val public_key: String,
)
