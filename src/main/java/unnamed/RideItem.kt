// Written from its callers: RideItemMapper (builds it from a past order), HistoryRideItem (the history list's row
// that shows it), HistoryViewModel and RideItemList (lists of it).
package unnamed

/**
 * One past ride as the history list shows it: its order id, the date line (with the cancelled or
 * no-show suffix), the styled pickup and destination (null where the ride shows none), the
 * driver's photo, the payment line and the passenger line, and whether it was a delivery.
 */
data class RideItem(
    val id: String,
    val date: String,
    val pickupAddress: CharSequence?,
    val destinationAddress: CharSequence?,
    val driverAvatar: DriverAvatar,
    val paymentInfo: PaymentSummary,
    val passenger: String?,
    val isDelivery: Boolean,
)

/** The driver's photo on a history row: none, or the photo's url. */
sealed class DriverAvatar {
    data object None : DriverAvatar()

    data class Photo(val url: String) : DriverAvatar()
}

/**
 * The payment line of a history row: its text (price, "processing", or the guest journey's method
 * name), the text colour (light red while unpaid) and the payment method whose icon shows beside it.
 */
data class PaymentSummary(
    val text: String?,
    val color: Int,
    val paymentMethod: PaymentMethod?,
)
