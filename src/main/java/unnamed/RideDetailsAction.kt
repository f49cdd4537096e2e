// Written from its callers: RideDetailsScreen (the taps and bindings of the ride details screen) and
// RideDetailsStateMapper (OpenRideContext); HistoryRideDetails from ProfileActionHandler. Other pending files name more
// cases (ShowGratuity, OpenComment, OpenRateJourney); they come in with those files.
package unnamed

/** What the ride details screen asks for: its taps, and the order updates it forwards. */
internal sealed class RideDetailsAction : Action {
    /** The listened order changed status (null when the store no longer holds it). */
    data class OrderUpdated(val order: Order?) : RideDetailsAction()

    /** A completed ride's id: its track is requested for the map. */
    data class OrderId(val orderId: String) : RideDetailsAction()

    /** A ride's details opened from the history: the profile's handler sends the default options again. */
    data object HistoryRideDetails : RideDetailsAction()

    data class OpenReceipt(val rideData: RideDetailsViewModel) : RideDetailsAction()

    data class DownloadReceipt(val url: String?, val rideData: RideDetailsViewModel) : RideDetailsAction()

    data class DownloadTaxInvoice(val url: String?, val rideData: RideDetailsViewModel) : RideDetailsAction()

    data class ShowRideStatus(val rideData: RideDetailsViewModel) : RideDetailsAction()

    data class Rate(val rideData: RideDetailsViewModel) : RideDetailsAction()

    data class EditRating(val rideData: RideDetailsViewModel) : RideDetailsAction()

    data class DeleteRide(val rideData: RideDetailsViewModel) : RideDetailsAction()

    /** Sent on each resume of the screen with its listener (null from the history). */
    data class SheetFactory(val listener: OrderContext?) : RideDetailsAction()

    data object OpenProcessingFaq : RideDetailsAction()

    data object CopyVehicle : RideDetailsAction()

    data object ContactCustomerSupport : RideDetailsAction()

    /** Neither a past ride nor an order gives the details: the screen's ride context is opened instead. */
    data class OpenRideContext(val listener: OrderContext?) : RideDetailsAction()
}
