package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.ixratia.wheely.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * A returning passenger's way from the start to a booking (RouteOrderFromStartTest, RideFromStartTest): home with the
 * map at rest on Baker Street, then the airport booking. The host has no Google Play services, so the map never comes
 * to rest by itself: the ride's camera listener (MapGestureCallback) is given the resting position, as the map SDK
 * would give it.
 */

/** The texts shown under the view [id], joined; empty when it is not there. */
fun DeviceStart.text(id: Int): String = views(findById(window, id) ?: return "").filterIsInstance<TextView>().joinToString(" ") { it.text }

private fun DeviceStart.view(id: Int, under: View = window) = findById(under, id)!!

private fun DeviceStart.tap(id: Int, under: View = window) = tapShown(under, id).also { idle() }

private fun idle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

/**
 * Home as a returning passenger (with a saved card when [card]), the map at rest on Baker Street, its address and the
 * services there from the stand-in, which holds flight XY 123 landing at Heathrow in two hours. Answers the access token.
 */
fun DeviceStart.homeAtRest(card: Boolean): String {
    val access = home { if (card) server.card(it, "card_1") }
    // a flight landing at Heathrow in two hours, which left today
    val london = ZoneId.of("Europe/London")
    val today = LocalDate.now(london).atStartOfDay(london).toInstant()
    server.flight("XY", "123", "Manchester", "MAN", maxOf(Instant.now().minusSeconds(3600), today.plusSeconds(60)), "London", "LHR", Instant.now().plusSeconds(7200))
    runClock { findById(window, R.id.pickup_sheet_address) != null }
    // the ride screen binds its middlewares as its sheets show
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
    MapGestureCallback(RideContext.Default).onCameraIdle(GeoPoint(51.5237, -0.1585), true)
    // the pickup's address, and the services there, from the stand-in
    runClock { text(R.id.pickup_sheet_address).contains("221b Baker Street") && text(R.id.pickup_sheet_services).contains("First") }
    return access
}

/** [homeAtRest], the "First" service picked on the pickup sheet, then the airport pickup's flight XY 123: the booking. */
fun DeviceStart.airportBooking(card: Boolean): String {
    val access = homeAtRest(card)
    views(view(R.id.pickup_sheet_services)).filterIsInstance<TextView>().single { it.text.toString() == "First" }.let { tapShown(it.parent as View) }
    idle()
    tap(R.id.pickup_sheet_pickup_click_zone)
    runClock { findById(window, R.id.catalog_route_point_pickup) != null }
    // the pickup selected, then emptied by its clear button; the catalog offers its airport pickup
    tap(R.id.catalog_route_point_pickup)
    tap(R.id.cell_edit_route_point_text_clear, view(R.id.catalog_route_point_pickup))
    tap(R.id.catalog_button_airport)
    (view(R.id.flight_number_input) as EditText).setText("xy 123")
    runClock { view(R.id.flight_number_submit).isEnabled }
    tap(R.id.flight_number_submit)
    runClock { findById(window, R.id.continue_with_flight_details) != null }
    picture(activity, "flight-details")
    tap(R.id.continue_with_flight_details)
    runClock { findById(window, R.id.confirmation_sheet_confirm) != null }
    picture(activity, "booking-confirmation")
    return access
}
