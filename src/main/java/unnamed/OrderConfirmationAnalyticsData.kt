/*
 * Holds the payment method, the pickup and dropoff types, the service name and the option flags of
 * a confirmed order.
 */
package unnamed

import com.ixratia.app.obj.PaymentMethod

data class OrderConfirmationAnalyticsData(
    val paymentMethod: PaymentMethod?,
    val pickupType: SearchType,
    val dropoffType: SearchType,
    val serviceName: String,
    val hasPassenger: Boolean,
    val hasWelcomeBoard: Boolean,
    val isPrebook: Boolean,
)
