/*
 * Serializable request body; encryptedData is written as encrypted_data, the other properties
 * under their own names.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.cards.request.create.CreateCardBody")
data class CreateCardBody(
    @SerialName("encrypted_data")
    val encryptedData: EncryptedData?,
    val id: String,
    val tokenized_cards: List<TokenizedCard>,
    val device_info: DeviceInfo,
)
