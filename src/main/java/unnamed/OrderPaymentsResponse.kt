package unnamed

import kotlinx.serialization.Serializable

/**
 * The payments of an order. Its one reader (RideTransactionsLoader) calls getResult() on it through a
 * repository that no file holds, so its result type is not known; nothing else is here.
 * Written from its callers (ApiService.fetchOrderPayments): no file of the first commit holds it.
 */
@Serializable
class OrderPaymentsResponse
