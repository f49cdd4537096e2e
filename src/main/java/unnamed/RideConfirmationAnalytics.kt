/*
 * Builds ride-confirmation analytics events and sends them to Snowplow through Analytics.send.
 * Each send is launched in Analytics.scope, so every method returns before its event goes out.
 * trackConfirmation turns a Request into one success event or, on failure, hands each failure
 * reason to a RideFailTracker. The two pickup-time methods send events with fixed names.
 */
package unnamed

import kotlinx.coroutines.launch

object RideConfirmationAnalytics {
    val boardKind = BoardKindHolder(BoardKind.Panel)
    val eventTracker = RideEventTracker

    fun trackConfirmation(request: Request) {
        // When the formatter returns null, eta becomes an empty string, so the events always carry
        // an eta value.
        val eta = AnalyticsFormatters.formatEta(request.eta?.eta, request.eta?.isAvailable == true) ?: ""
        // Any payment type other than "card" or "invoice", null included, returns early. For
        // example, "cash" leads to no success or failure tracking at all.
        val paymentType = when (request.paymentType) {
            "card" -> PaymentType.Card
            "invoice" -> PaymentType.Invoice
            else -> return
        }
        when (val status = request.status) {
            Result.Success -> {
                // The pairs go through filterParams and then mapParams before becoming the event
                // map; a null id is sent as an empty string.
                val map = mapParams(
                    filterParams(
                        sequenceOf<Pair<String, Any?>>(
                            "id" to (request.id ?: ""),
                            "eta" to eta,
                            "payment_type" to paymentType,
                            "payment_name" to request.paymentName,
                            "pickup_source" to request.pickupType,
                            "dropoff_source" to request.dropoffType,
                            "service_name" to request.serviceName,
                            "another_passenger" to request.hasPassenger,
                            "welcome_board" to request.hasWelcomeBoard,
                            "prebook" to request.isPrebook
                        )
                    )
                ).toMap()
                val event = ActionEvent(
                    "Ride - Confirmation - Success",
                    map,
                    listOf(EventSource.SNOWPLOW)
                )
                // Logging runs asynchronously in Analytics.scope, so this method returns before
                // the event is logged.
                Analytics.scope.launch { Analytics.send(event) }
            }

            is Result.Failed -> {
                // The RideFailTracker itself is the forEach action. It is called once per reason
                // with the same eta, payment type and request, so an empty reasons list sends
                // nothing.
                status.reasons.forEach(
                    RideFailTracker(
                        eta,
                        paymentType,
                        request
                    )
                )
            }
        }
    }

    fun trackPickupTimeClose() {
        val event = ActionEvent(
            "Ride - Confirmation - Select Pickup Time - Close",
            null,
            listOf(EventSource.SNOWPLOW)
        )
        Analytics.scope.launch { Analytics.send(event) }
    }

    fun trackPickupTimeDone(changed: Boolean) {
        // The only parameter is whether the user changed the pickup time.
        val map = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("changed" to changed))).toMap()
        val event = ActionEvent(
            "Ride - Confirmation - Select Pickup Time - Done",
            map,
            listOf(EventSource.SNOWPLOW)
        )
        Analytics.scope.launch { Analytics.send(event) }
    }

    /**
     * Holds the raw inputs, with the payment type still a string until trackConfirmation maps it.
     */
    data class Request(
        val id: String?,
        val eta: RideConfirmationAnalytics2.ServiceAvailability?,
        val status: Result,
        val paymentType: String?,
        val paymentName: String?,
        val pickupType: SearchType,
        val dropoffType: SearchType,
        val serviceName: String,
        val hasPassenger: Boolean,
        val hasWelcomeBoard: Boolean,
        val isPrebook: Boolean
    )

    sealed interface Result {
        data object Success : Result
        data class Failed(val reasons: List<String>) : Result
    }
}
