/*
 * Immutable state of the pickup time picker: minimal and maximal times, the chosen time, shown and
 * user-changed flags, welcome board access, meet option, passenger, modal and analytics data.
 */
package unnamed

data class PickupTimePickerState(
    val minimalTime: ArrivalTime?,
    val maximalTime: ArrivalTime?,
    val pickupTime: ArrivalTime?,
    val timePickerShown: Boolean,
    val timeChangedByUser: Boolean,
    val welcomeBoardState: AccessState,
    val lastManualWelcomeBoard: AccessState?,
    val pickupMeetOption: TravelItem?,
    val passenger: PassengerContact?,
    val modalState: PickupModalState?,
    val analyticsData: AnalyticsPickupTimePickerStateData?,
)
