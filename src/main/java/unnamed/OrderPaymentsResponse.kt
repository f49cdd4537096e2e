package unnamed

import kotlinx.serialization.Serializable

/**
 * The payments of an order (ApiService.fetchOrderPayments): the transactions that the ride details list
 * (RideDetailsMiddleware loads them for TransactionsRenderer). Written from its callers; the field's name is a guess.
 */
@Serializable
class OrderPaymentsResponse(val payments: List<Payment> = emptyList())
