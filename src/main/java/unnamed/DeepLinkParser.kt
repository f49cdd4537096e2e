/*
 * Turns a raw deep link into a typed LinkData by switching on its type string and reading named
 * strings from its bundle. Flight links get an id built from carrier and number plus a date
 * option. Request links get addresses, an instant and options, and order links take their id from
 * the bundle or the path. A null link or an unknown type yields null.
 */
package unnamed

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

object DeepLinkParser {

    @JvmStatic
    fun parse(deeplink: RawDeeplink?): LinkData? {
        if (deeplink == null) {
            return null
        }
        val type = deeplink.type
        val bundle = deeplink.bundle
        return when (type) {
            "flight" -> {
                // A missing carrier or number counts as empty, so carrier "AB" with number "123"
                // gives "AB123", and neither gives "".
                val id = (bundle.invokeWithString("carrier") ?: "") + (bundle.invokeWithString("number") ?: "")
                // A date that does not parse as ISO local date is logged and treated as absent.
                val date = bundle.invokeWithString("departure_date")?.let {
                    runCatching { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
                        .onFailure { err -> Logger.log(err) }
                        .getOrNull()
                }
                val today = LocalDate.now()
                // Today and tomorrow get their own options with no custom date, and a missing date
                // falls back to Today. Only other dates, earlier or later, carry the date itself.
                val (selectedDateOption, selectedDate) = when {
                    date == null -> DateOption.Today to null
                    date == today -> DateOption.Today to null
                    date == today.plusDays(1) -> DateOption.Tomorrow to null
                    else -> DateOption.OtherDate to SerializableLocalDate(date)
                }
                LinkData.Flight(
                    FlightState(
                        number = id,
                        customDate = selectedDate,
                        dateOption = selectedDateOption,
                    )
                )
            }
            "request" -> {
                val pickup = AddressParser.parseAddress(bundle, "pickup")
                val dropoff = AddressParser.parseAddress(bundle, "dropoff")
                // The time is read while holding the bundle's lock. An absent or unparseable time
                // gives null instead of failing the whole link.
                val time = synchronized(bundle) {
                    val header = bundle.invokeWithString("time") ?: return@synchronized null
                    try {
                        IsoInstantParser.instance.parse(header)
                    } catch (e: DateTimeParseException) {
                        null
                    }
                }
                val service = bundle.invokeWithString("service_id")
                // "comments" takes precedence over "comment".
                val comment = bundle.invokeWithString("comments") ?: bundle.invokeWithString("comment")
                val selectedType = bundle.invokeWithString("class")
                LinkData.Request(pickup, dropoff, time?.let(::TimeInstant), comment, service, selectedType)
            }
            "pickup" -> {
                val selectedType = bundle.invokeWithString("class")
                val service = bundle.invokeWithString("service_id")
                // toBoolean gives true only for "true" in any case and false for other text; an
                // absent key gives null.
                val carousel = bundle.invokeWithString("show_service")?.toBoolean()
                LinkData.Pickup(selectedType, service, carousel)
            }
            "membership" -> LinkData.Membership
            "payments" -> LinkData.Payments
            "add_card" -> LinkData.AddCard
            "debts" -> LinkData.Debts
            "profile" -> LinkData.Profile
            "preferences" -> LinkData.Preferences
            "support" -> LinkData.Support
            "orders_history" -> LinkData.OrdersHistory
            "orders" -> {
                val path = bundle.invokeWithString("path") ?: ""
                // Without an explicit id, the first path segment is used. "/123/details" splits to
                // ["", "123", "details"]; the leading empty part is dropped, so the id is "123".
                // An empty path gives null.
                val id = bundle.invokeWithString("id") ?: run {
                    // Same segments as java.lang.String.split: trailing empty parts are dropped
                    val segments = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    val normal =
                        if (segments.size > 0 && segments[0] == "") segments.subList(1, segments.size)
                        else segments
                    normal.firstOrNull()
                }
                when {
                    // The payments check runs first, so a path matching both words yields
                    // OrderPayments.
                    StringUtils2.contains(path, "payments", false) -> LinkData.OrderPayments(id)
                    StringUtils2.contains(path, "details", false) -> LinkData.OrderDetails(id)
                    else -> LinkData.OrderById(id)
                }
            }
            "r", "redeem" -> {
                val code = bundle.invokeWithString("code")
                val shortCode = bundle.invokeWithString("c")
                // The full "code" wins over the short "c"; if both are missing the CodeLink gets
                // null.
                LinkData.CodeLink(code ?: shortCode)
            }
            else -> null
        }
    }
}
