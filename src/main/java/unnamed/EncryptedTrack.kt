/*
 * Serializable model that pairs one raw track record with a list of encrypted entries, each of
 * which wraps its track string in a Data payload alongside key and validation fields.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.EncryptedTrack")
data class EncryptedTrack(
        val raw: Raw,
        val encrypted: List<Encrypted>
) {
    @Serializable
    @SerialName("com.ixratia.app.obj.EncryptedTrack.Raw")
    data class Raw(
        val id: String,
        val track: Track?
    ) {
        /**
         * Raw holds this as nullable, so a Raw may carry only its id.
         */
        @Serializable
        @SerialName("com.ixratia.app.obj.EncryptedTrack.Raw.Track")
        data class Track(
            val route: String
        )
    }

    @Serializable
    @SerialName("com.ixratia.app.obj.EncryptedTrack.Data")
    data class Data(
            val track: String
    )

    /**
     * Property names, snake_case included, are used as the serialized field names, since none
     * carries its own SerialName.
     */
    @Serializable
    @SerialName("com.ixratia.app.obj.EncryptedTrack.Encrypted")
    data class Encrypted(
            val key: String,
            val layer_id: Int?,
            val validation_id: String,
            val data: Data
    )
}
