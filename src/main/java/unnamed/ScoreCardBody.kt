/*
 * A serializable request body holding the card's bin, last four digits, expiry month and year, and
 * optional device info and encrypted data, the last serialized as "encrypted_data".
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.cards.request.score.ScoreCardBody")
data class ScoreCardBody(
    val bin: String,
    val last4: String,
    val expiry_month: Int,
    val expiry_year: Int,
    val device_info: DeviceInfo?,
    @SerialName("encrypted_data")
    val encryptedData: EncryptedData?
)
