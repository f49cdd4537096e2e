package unnamed

import kotlinx.coroutines.launch

/**
 * Sends the "Ride - Confirmation - Fail" analytics event with the ride details
 * and the given failure message as properties: eta, payment_type, payment_name,
 * pickup_source, dropoff_source, service_name, another_passenger, welcome_board,
 * prebook and reason. (The first commit's Java form of this class, in Kotlin; its ride details,
 * RideCheckout.Request, are RideConfirmationAnalytics.Request.)
 */
class RideFailTracker(
    val eta: String,
    val paymentType: PaymentType,
    val rideDetails: RideConfirmationAnalytics.Request,
) : (String) -> Unit {

    override fun invoke(message: String) {
        // The array order becomes the key order of the event map. Entries pass through the
        // filter and the mapper before insertion, so fewer than ten properties may reach the map.
        val eventProperties = mapParams(
            filterParams(
                sequenceOf<Pair<String, Any?>>(
                    "eta" to eta,
                    "payment_type" to paymentType,
                    "payment_name" to rideDetails.paymentName,
                    "pickup_source" to rideDetails.pickupType,
                    "dropoff_source" to rideDetails.dropoffType,
                    "service_name" to rideDetails.serviceName,
                    "another_passenger" to rideDetails.hasPassenger,
                    "welcome_board" to rideDetails.hasWelcomeBoard,
                    "prebook" to rideDetails.isPrebook,
                    "reason" to message,
                )
            )
        ).toMap()
        // The same event goes to both listed providers.
        val event = ActionEvent("Ride - Confirmation - Fail", eventProperties, listOf(EventSource.BRAZE, EventSource.SNOWPLOW))
        // Tracking is launched on the analytics scope, so invoke returns before the event is sent.
        Analytics.scope.launch { Analytics.send(event) }
    }
}
