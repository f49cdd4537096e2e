/*
 * Serializable favorite-location request that pairs a type with an encrypted payload, a return key
 * fingerprint and data key entries; explicit serial names fix both class names.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.EncryptedFavoriteLocationRequest")
data class EncryptedFavoriteLocationRequest(
    val type: FavoriteType,
    val encrypted: Encrypted,
){
    @Serializable
    @SerialName("com.ixratia.app.obj.EncryptedFavoriteLocationRequest.Encrypted")
    data class Encrypted(
        val data: EncryptedFavoriteLocationData.Data,
        val return_key_fingerprint: String,
        val keys: List<EncryptedDataKeyInfo>,
    )
}
