/*
 * A key paired with a nested Data record. In that record only location is required, while comment
 * and name may be null. Fixed serial names keep the encoded type names independent of the Kotlin
 * package.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.EncryptedFavoriteLocationData")
public data class EncryptedFavoriteLocationData(
    val key: String,
    val data: Data,
) {
    @Serializable
    @SerialName("com.ixratia.app.obj.EncryptedFavoriteLocationData.Data")
    data class Data(
        val comment: String?,
        val name: String?,
        val location: String,
    )
}
