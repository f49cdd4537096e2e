package unnamed

/**
 * Every event carries the RideContext it was raised in. Its callers dispatch it (RideErrorSheet, the pickup
 * sheet's service tabs, RideActionHandler) and ServicesReducer takes it as an action, so it is an Action2,
 * as BookingEvent, which holds the same events, is.
 */
sealed class NavigationEvent2 : ViewState3, Action2 {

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
