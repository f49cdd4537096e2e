package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The encrypted card data of a card body (ScoreCardBody, CreateCardBody): the card, encrypted for the server's card
 * key (ApiService.fetchCardEncryptionKey), and that key's id.
 * Written from its callers (ApiService's card bodies, CardEncryptionInteractor): no file of the first commit holds
 * it. GUESS: its two fields (key_id, data) are named by no file.
 */
@Serializable
class EncryptedData(
    @SerialName("key_id") val keyId: String,
    val data: String,
)
