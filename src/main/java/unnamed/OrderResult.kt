package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

/**
 * Success carries the order, Failure the API error, each with its order id; toString gives just
 * the subclass name.
 */
sealed class OrderResult {
    override fun toString(): String {
        return getSimpleClassName(this::class)
    }

    data class Success(val orderId: String, val order: Order) : OrderResult()

    data class Failure(val orderId: String, val error: WheelyApiError) : OrderResult()
}
