package unnamed

/** What a deep link asks the app to open: DeepLinkParser and DeepLinkResolver make one from a link. */
sealed class LinkData {
    data class Flight(val state: FlightState) : LinkData()

    data class Request(
        val pickup: Place.Site?,
        val dropoff: Place.Site?,
        val time: TimeInstant?,
        val comment: String?,
        val serviceId: String?,
        val selectedType: String?,
    ) : LinkData()

    data class Pickup(val selectedType: String?, val serviceId: String?, val showService: Boolean?) : LinkData()

    data object Membership : LinkData()
    data object Payments : LinkData()
    data object AddCard : LinkData()
    data object Debts : LinkData()
    data object Profile : LinkData()
    data object Preferences : LinkData()
    data object Support : LinkData()
    data object OrdersHistory : LinkData()

    data class OrderPayments(val orderId: String?) : LinkData()
    data class OrderDetails(val orderId: String?) : LinkData()
    data class OrderById(val orderId: String?) : LinkData()

    /** A promo code link; the code may be missing. */
    data class CodeLink(val code: String?) : LinkData()

    /** A web page of the app's site to open. */
    data class Url(val url: String) : LinkData()
}
