// Written from its caller, RideWelcomeBoardReducer (the pickup sheet's book button for a service that takes only
// bookings ahead, at a pickup that can have a welcome board): the prebooking screen's opening with what the ride's
// confirmation held before. The screen itself (its time, passenger, meet option and welcome-board form, which sends
// PickupAction.Done) is in no file: the plainest screen that does its job is the pickup time picker (ActionReducer7
// opens it in a PickupPickerContext.Prebooking that keeps this show), whose picked time sends PickupAction.Done with
// the board, meet option and passenger shown here (a guess: the board is kept as it was, not edited there).
package unnamed

sealed class PrebookingAction : Action, HasAnalyticsString {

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
