/*
 * A closed set of navigation targets, which a when over them can cover without an else. Only
 * ActiveRide carries data: an order id, a prebook flag and a nullable ride status.
 */
package unnamed

sealed interface NavigationEvent3 {
    data object Deeplink : NavigationEvent3
    data object SideMenu : NavigationEvent3
    data class ActiveRide(
        val orderId: String,
        val analyticsIsPrebook: Boolean,
        val analyticsRideStatus: RideStatus3?,
    ) : NavigationEvent3
    data object ServicePickerLuggage : NavigationEvent3
    data object DebtsBottomSheet : NavigationEvent3
    data object HistoryRideDetails : NavigationEvent3
}
