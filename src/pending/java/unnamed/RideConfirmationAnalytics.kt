package unnamed

import kotlinx.coroutines.launch

object RideConfirmationAnalytics {
    val boardKind = BoardKindHolder(BoardKind.Panel)
    val eventTracker = RideEventTracker
    val kind = MiscHelpers.KIND_TWO

    fun trackConfirmation(request: Request) {
        // The ETA falls back to an empty string when the formatter gives null; minutes are used
        // only when an ETA exists and is available.
        val eta = EtaFormatter.format(
            value = request.eta?.value,
            useMinutes = request.eta?.isAvailable == true
        ) ?: ""
        // A null or unknown payment type returns early, so neither a success nor a failure event
        // is sent.
        val paymentType = when (request.paymentType) {
            "card" -> PaymentType.Card2
            "invoice" -> PaymentType.Invoice
            else -> return
        }
        when (val status = request.status) {
            Result.Success -> {
                val pairs = HashUtil.toPairSequence(
                    Sequencer.toSequence(
                        ListUtil.fromArray(
                            arrayOf(
                                Pair2(
                                    "id",
                                    request.id ?: ""
                                ),
                                Pair2("eta", eta),
                                Pair2("payment_type", paymentType),
                                Pair2("payment_name", request.paymentName),
                                Pair2("pickup_source", request.pickupType),
                                Pair2("dropoff_source", request.dropoffType),
                                Pair2("service_name", request.serviceName),
                                Pair2("another_passenger", request.hasPassenger),
                                Pair2("welcome_board", request.hasWelcomeBoard),
                                Pair2("prebook", request.isPrebook)
                            )
                        )
                    )
                )
                // Collect the property pairs into an insertion-ordered map
                val map = LinkedHashMap<Any?, Any?>()
                for (item in pairs.sequence) {
                    val pair = pairs.transformer.invoke(item) as Pair2<*, *>
                    // A repeated key would overwrite the earlier value, but the keys listed above
                    // are all distinct.
                    map[pair.first] = pair.second
                }
                val event = ActionEvent(
                    "Ride - Confirmation - Success",
                    MapUtils.toReadOnlyMap(map),
                    ErrorReporter.singletonList(EventSource.SNOWPLOW)
                )
                // Logging runs asynchronously in AnalyticsKt.scope, so this method returns before
                // the event is logged.
                AnalyticsKt.scope.launch(block = AnalyticsLogCoroutine(event))
            }

            is Result.Failed -> {
                // Failure reasons go to RideFailTracker along with the ETA and payment type
                // computed above.
                status.reasons.forEachReason(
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
        // The close event carries no properties, unlike the done event, which records whether the
        // pickup time changed.
        val event = ActionEvent(
            "Ride - Confirmation - Select Pickup Time - Close",
            null,
            ErrorReporter.singletonList(EventSource.SNOWPLOW)
        )
        AnalyticsKt.scope.launch(block = AnalyticsLogCoroutine(event))
    }

    fun trackPickupTimeDone(changed: Boolean) {
        val pairs = HashUtil.toPairSequence(
            Sequencer.toSequence(
                ListUtil.fromArray(
                    arrayOf(
                        Pair2(
                            "changed",
                            changed
                        )
                    )
                )
            )
        )
        // Collect the property pairs into an insertion-ordered map
        val map = LinkedHashMap<Any?, Any?>()
        for (item in pairs.sequence) {
            val pair = pairs.transformer.invoke(item) as Pair2<*, *>
            map[pair.first] = pair.second
        }
        val event = ActionEvent(
            "Ride - Confirmation - Select Pickup Time - Done",
            MapUtils.toReadOnlyMap(map),
            ErrorReporter.singletonList(EventSource.SNOWPLOW)
        )
        AnalyticsKt.scope.launch(block = AnalyticsLogCoroutine(event))
    }

    data class Request(
        val id: String?,
        val eta: ServiceAvailability?,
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

    /**
     * Being sealed lets the when on status stay exhaustive without an else branch.
     */
    sealed interface Result {
        data object Success : Result
        data class Failed(val reasons: List<String>) : Result
    }
}
