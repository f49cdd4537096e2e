package unnamed

import kotlinx.serialization.Serializable

/**
 * The encrypted card data of a card body (ScoreCardBody, CreateCardBody). No caller reads or builds its
 * fields.
 * Written from its callers (ApiService's card bodies): no file of the first commit holds it.
 */
@Serializable
class EncryptedData
