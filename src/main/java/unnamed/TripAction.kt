package unnamed

/**
 * Every trip action is a SiteAction2 (the history reducers take them as one); the variants with a
 * context also implement ActionComponent, whose context defaults to null.
 */
sealed class TripAction : SiteAction2 {

    data class LoadingHistory(override val context: OrderContext? = null) : TripAction(), ActionComponent

    data class TransactionHistoryLoaded(
        override val context: OrderContext?,
        val payments: List<Payment>
    ) : TripAction(), ActionComponent

    data class TransactionHistoryFailed(override val context: OrderContext? = null) : TripAction(), ActionComponent

    data class PrepareTransactionInfo(override val context: OrderContext? = null) : TripAction(), ActionComponent

    data class LoadTrack(val orderId: String, override val context: OrderContext? = null) : TripAction(), ActionComponent

    data class TrackList(val track: List<GeoPoint>?, override val context: OrderContext? = null) : TripAction(), ActionComponent {
        // Only the size of the track is printed to keep the output short.
        override fun toString(): String =
            TrackList::class.java.simpleName + "(track?.size=" + track?.size + ", context=" + context + ")"
    }

    /**
     * The only variant here that is also a RideEffect.
     */
    data class RequestRebook(val orderId: String) : TripAction(), RideEffect

    /**
     * The share and download variants carry the PDF URL and order id but no order context.
     */
    data class ShareReceipt(val pdfUrl: Url, val orderId: String) : TripAction()

    data class ShareInvoice(val pdfUrl: Url, val orderId: String) : TripAction()

    data class DownloadReceipt(val pdfUrl: Url, val orderId: String) : TripAction()
}
