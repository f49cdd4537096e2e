/*
 * Serializable form of one order-history page. It holds the encrypted items and a next-page token
 * that may be null, and it is registered under a fully qualified serial name.
 */
package unnamed

import com.ixratia.app.obj.EncryptedOrderHistoryItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.GetOrderHistoryResponse")
data class GetOrderHistoryResponse (
    val results: List<EncryptedOrderHistoryItem>,
    val next_page_token: String?,
)
