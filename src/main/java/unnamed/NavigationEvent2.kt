package unnamed

/**
 * Every event carries the RideContext it was raised in.
 */
sealed class NavigationEvent2 : ViewState3 {

    data class TopOnEnterTransitionEnd(
        override val context: RideContext,
    ) : NavigationEvent2()

    data class BottomOnEnterTransitionEnd(
        override val context: RideContext
    ) : NavigationEvent2()

    /**
     * The welcome board state travels with a separate flag for analytics availability.
     */
    data class OpenTimePicker(
        override val context: RideContext,
        val pickupTime: ArrivalTime?,
        val passenger: PassengerContact?,
        val pickupMeetOption: TravelItem?,
        val welcomeBoardState: AccessState,
        val analyticsWelcomeBoardAvailable: Boolean,
    ) : NavigationEvent2()

    data class OpenDelivery(
        override val context: RideContext,
        val state: DeliveryState,
    ) : NavigationEvent2()

    /**
     * Only the service picker event is also a TransitionMarker.
     */
    data class OpenServicePicker(
        override val context: RideContext,
        val serviceId: String,
    ) : NavigationEvent2(),
        TransitionMarker
}
