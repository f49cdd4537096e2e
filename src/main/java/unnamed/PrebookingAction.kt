// Written from its caller, RideWelcomeBoardReducer (the pickup sheet's book button for a service that takes only
// bookings ahead, at a pickup that can have a welcome board): the prebooking screen's opening with what the ride's
// confirmation held before. The screen itself (its time, passenger, meet option and welcome-board form, which sends
// PickupAction.Done) is in no file, so nothing reduces this action yet.
package unnamed

sealed class PrebookingAction : Action {

    /** Opens the prebooking screen of the ride [context] with these values. */
    data class Show(
        val context: RideContext,
        val pickupTime: ArrivalTime?,
        val passenger: PassengerContact?,
        val pickupMeetOption: TravelItem?,
        val welcomeBoardState: AccessState,
        val hasWelcomeBoard: Boolean,
    ) : PrebookingAction()
}
