// Written from its callers: the confirmation sheet's and the see-all sheet's pickup time rows (the first commit's selector, SwitchLambda3
// case 1, builds it from the ride's services and booking) and OptionBuilder, which reads it.
package unnamed

/**
 * What the pickup time row is built from: the ride's services (the selected offer), the pickup site, the chosen
 * pickup time, whether a welcome board is on, the tracked flight and the pickup's train or flight details.
 */
data class OptionData(
    val servicesState: ServicePickerState,
    val site: Place.Site?,
    val arrivalTime: ArrivalTime?,
    val withBoard: Boolean,
    val flight: Flight?,
    val travelItem: TravelItem?,
)

/**
 * The pickup time row's data (the first commit's SwitchLambda3 case 1). Both ride info and the booking must be
 * present; the welcome board flag needs both a visible welcome board state and a pickup that allows one.
 */
fun AppState.pickupTimeOptionData(rideContext: RideContext): OptionData? {
    val rideInfo = getRideInfo(rideContext) ?: return null
    val booking = getRideStateAsActive(rideContext) ?: return null
    return OptionData(
        rideInfo, booking.pickupState.site, booking.pickupTime,
        booking.welcomeBoardState.isVisible() && BookingUtils.hasWelcomeBoard(booking.pickupState),
        booking.flight, booking.pickupMeetOption
    )
}
