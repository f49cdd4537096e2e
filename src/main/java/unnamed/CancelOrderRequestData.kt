/*
 * Holds the order id, the ride status before cancellation and the prebook flag of a cancellation
 * request, with equals, hashCode and toString each covering all three fields.
 */
package unnamed

class CancelOrderRequestData(
    val orderId: String,
    val rideStatusBeforeCancellation: String,
    val isPrebook: Boolean
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CancelOrderRequestData) return false

        val that = o
        if (orderId != that.orderId) return false
        if (isPrebook != that.isPrebook) return false
        return rideStatusBeforeCancellation == that.rideStatusBeforeCancellation
    }

    override fun hashCode(): Int {
        // Fields are folded with multiplier 31 in the order orderId, isPrebook, status; equals
        // compares the same three fields, so equal objects hash equally.
        var result = orderId.hashCode()
        // A Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + (isPrebook.hashCode())
        result = 31 * result + (rideStatusBeforeCancellation.hashCode())
        return result
    }

    override fun toString(): String {
        return "CancelOrderRequestData(orderId=" + orderId + ", isPrebook=" + isPrebook + ", rideStatusBeforeCancellation=" + rideStatusBeforeCancellation + ")"
    }
}
