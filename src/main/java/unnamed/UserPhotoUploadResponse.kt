/*
 * Serializable response model whose single photo_url field is encoded under that exact name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.UserPhotoUploadResponse")
data class UserPhotoUploadResponse(val photo_url: RemoteUrl)
