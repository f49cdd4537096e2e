package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The order's symmetric keys, sent to share an order.
 * Written from its callers (ApiService.fetchOrderKeys; ShareOrderKeyInteractor builds it as
 * OrderKeysRequest(listOf(SymmetricKey(...)))): no file of the first commit holds it.
 */
@Serializable
data class OrderKeysBody(
    @SerialName("keys") val keys: List<SymmetricKey>,
)

/** ShareOrderKeyInteractor's name for the body. */
typealias OrderKeysRequest = OrderKeysBody
