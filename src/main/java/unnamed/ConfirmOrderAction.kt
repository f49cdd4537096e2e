// Written from its caller: RideWelcomeBoardReducer (the first commit's opener of a ride's confirmation: a flight picked
// in the airport pickup, and the pending prebooking, time and catalog branches in RideWelcomeBoardReducer.2.kt), whose
// Open carries, in order, what OrderState.BookingState holds. It is a home action (EventMarker3): ActionReducer8 puts
// the ride of its context on its booking step (reduceConfirmOrder).
package unnamed

import com.ixratia.app.obj.LongJourney

sealed class ConfirmOrderAction : Action2 {

    /** Opens the booking step of the ride [context] with these values (the confirmation). */
    data class Open(
        override val context: RideContext,
        val pickupState: SiteState,
        val stops: List<SearchOrigin>?,
        val dropoff: SearchOrigin?,
        val route: RoutePoints,
        val pickupTime: ArrivalTime?,
        val comment: CommentSource?,
        val reference: ReferenceText?,
        val passenger: PassengerContact?,
        val pickupMeetOption: TravelItem?,
        val welcomeBoardState: AccessState,
        val flight: Flight?,
        val longJourneyOptionKey: LongJourney.LongJourneyKey?,
        val bookForOtherReminderShown: Boolean,
    ) : ConfirmOrderAction(), RideDataSource, EventMarker3
}

/**
 * The home screen with the ride of [action]'s context (the modal ride or the inline one) on its booking step, holding
 * the action's values; its catalog closes (a guess: the booking shows in its place). Another ride is left.
 */
fun Screen.HomeScreen.reduceConfirmOrder(action: ConfirmOrderAction.Open): Screen.HomeScreen {
    fun RideState2.open(): RideState2 =
        if (context != action.context) this
        else copy(
            catalogState = null,
            subState = OrderState.BookingState(
                pickupState = action.pickupState,
                stops = action.stops,
                dropoff = action.dropoff,
                route = action.route,
                pickupTime = action.pickupTime,
                comment = action.comment ?: CommentSource.NONE,
                passenger = action.passenger,
                reference = action.reference,
                pickupMeetOption = action.pickupMeetOption,
                welcomeBoardState = action.welcomeBoardState,
                flight = action.flight,
                longJourneyOption = action.longJourneyOptionKey,
                bookForOtherReminderShown = action.bookForOtherReminderShown,
            ),
        )
    val modalRide = modalRideState?.rideState
    val rideItem = (subState as? RideListItem.RideItem)?.rideState
    return copy(
        modalRideState = modalRide?.let { ModalRideState(it.open()) },
        subState = rideItem?.let { RideListItem.RideItem.of(it.open()) } ?: subState,
    )
}
