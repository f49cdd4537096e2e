/*
 * Holds the display values for one ride's details screen: texts, visibility flags for sections and
 * buttons, blocks that may be null when absent, and the order it came with, which may also be
 * null.
 */
package unnamed

import com.ixratia.app.obj.OrderHistoryItem

/**
 * scheduledLabelText is an Int, unlike the String texts beside it. Equality and copy cover all 35
 * constructor properties, order included.
 */
internal data class RideDetailsViewModel(
    val orderId: String,
    val scheduledLabelText: Int,
    val showMeetAndGreet: Boolean,
    val meetAndGreetText: String,
    val passenger: PassengerViewModel?,
    val legalUrl: AppUrl?,
    val title: String,
    val pickupAt: String?,
    val isDelivery: Boolean,
    val rideNumber: String,
    val stateValue: String,
    val stateIsVisible: Boolean,
    val routeLabel: String,
    val pickup: String?,
    val dropoff: String?,
    val routePoints: ActiveRideRoutePoints?,
    val fareViewModel: FareViewModel?,
    val options: DeliveryTag?,
    val driver: String,
    val vehicle: String,
    val showVehicleCopy: Boolean,
    val rating: ValueState?,
    val payment: PaymentState2,
    val comment: CommentViewModel?,
    val reference: String,
    val waitingTime: String,
    val servingTime: String,
    val receiptAvailable: Boolean,
    val receipt: ReceiptUrls,
    val taxInvoice: TaxInvoice,
    val showRebookButton: Boolean,
    val showDeleteButton: Boolean,
    val showSupportButton: Boolean,
    val order: OrderHistoryItem?,
    val isEncryptedRideDetailsEnabled: Boolean
) {
    /**
     * CommentViewModel and PassengerViewModel have the same label and text shape but are distinct
     * types, so data-class equality never matches one with the other.
     */
    internal data class CommentViewModel(
        val label: String,
        val text: String
    )
    internal data class PassengerViewModel(
        val label: String,
        val text: String
    )
}
