/*
 * Closed set of navigation destinations; only ActiveRide carries data, an order id string.
 */
package unnamed

sealed class Destination4 {
    data object Debts : Destination4()
    data object SideMenu : Destination4()
    data object Faq : Destination4()
    data object Deeplink : Destination4()
    data class ActiveRide(val orderId: String) : Destination4()
    data object HistoryRideDetails : Destination4()
    data object ServicePickerLuggage : Destination4()
}
