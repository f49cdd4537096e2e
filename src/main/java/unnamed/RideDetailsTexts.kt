// Written from its callers: RidePaymentTexts (formatAmount and discountText build a LabelText of one formatted
// string; processingMessage builds a TotalSummary of the processing message and its description), PaymentState2
// (Status.gratuity, Processing.total) and RideDetailsScreen (the total cell shows the summary's formatted text).
package unnamed

/** A ready-made label of the ride details' payment block, such as the tip ("£2.00") or an old-flow discount ("15%"). */
data class LabelText(val text: String)

/** The total of a ride whose payment is still processing: the message shown as the total and its description. */
data class TotalSummary(val formatted: String, val description: String)

/**
 * The tag of a delivery's details (RideDetailsStateMapper sets it for a delivery of the history and a finished
 * delivery order); the screen shows its delivery option row for it.
 */
object DeliveryTag

/** One point of a ride's route in its details: the address and, under it, the floor and apartment (may be absent). */
data class AddressPairState(val address: String, val floorApartment: String?)

/**
 * A marker of the ride details' track map (written from its caller, RideDetailsScreen: the pickup and the drop-off of
 * a finished ride): where it stands, if anywhere; reset when the screen stops.
 */
class RoutePolylineState {
    var latLng: com.google.android.gms.maps.model.LatLng? = null

    fun reset() {
        latLng = null
    }
}
