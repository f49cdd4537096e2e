package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.ixratia.app.architecture.screens.home.ride.catalog.EditRoutePointCell
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * A returning passenger's route, services, options and order from the device start (DeviceStart, SignedInStart),
 * through App's own registry and middlewares, against the stand-in backend. The host has no Google Play services, so
 * the map never comes to rest by itself: the test gives the ride's camera listener (MapGestureCallback) the resting
 * position, as the map SDK would.
 */
@RunWith(DeviceTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// the conscrypt-android AAR on the class path has no host natives
@ConscryptMode(ConscryptMode.Mode.OFF)
class RouteOrderFromStartTest {

    private val device = DeviceStart()

    // an ordered ride's map fits its camera to the tracked route, and the PIN step asks Play services for SMS consent
    @get:Rule
    val uncaught = KeptUncaught()

    @After
    fun tearDown() {
        device.stop()
        TracingHook.hooks.clear()
    }

    private val store get() = (RuntimeEnvironment.getApplication() as App).store()
    private val window get() = device.activity.window.decorView
    private val ride get() = ((store.state.currentScreenState as Screen.HomeScreen).subState as RideListItem.RideItem).rideState

    private fun view(id: Int, under: View = window) = findById(under, id)!!

    private fun tap(id: Int, under: View = window) = tapShown(under, id).also { idle() }

    private fun idle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

    private fun text(id: Int): String = device.text(id)

    private fun home(card: Boolean): String = device.homeAtRest(card)

    /** Types [query] into the route point [id] (selected first) and picks the stand-in's result [title]. */
    private fun search(id: Int, query: String, title: String) {
        tap(id)
        (view(id) as EditRoutePointCell).editText.setText(query)
        // the results list is fixed-size: new rows wait for a layout pass
        runClock { findById(window, R.id.catalog_search_content_results)?.requestLayout(); result(title) != null }
        tapShown(result(title))
        idle()
    }

    private fun result(title: String) = views(window).filterIsInstance<Cell>().firstOrNull { it.title?.toString() == title }

    private fun routePoint(index: Int) = ride.catalogState!!.routeState.routePoints[index]

    private fun booked(card: Boolean): String = device.airportBooking(card)

    /** A pick that completes the route closes the catalog (no point is left empty); the pickup opens it again. */
    private fun reopen() {
        runClock { findById(window, R.id.catalog_route_point_pickup) == null }
        tap(R.id.pickup_sheet_pickup_click_zone)
        runClock { findById(window, R.id.catalog_route_point_pickup) != null }
    }

    /** The catalog from the pickup: places found by the stand-in's search, a stop added and removed, a point picked on the map. */
    @Test
    fun theRouteIsMadeInTheCatalogOpenedFromThePickup() {
        home(card = false)
        tap(R.id.pickup_sheet_pickup_click_zone)
        runClock { findById(window, R.id.catalog_route_point_pickup) != null }
        picture(device.activity, "catalog")
        assertEquals("221b Baker Street", (view(R.id.catalog_route_point_pickup) as EditRoutePointCell).editText.text.toString())
        // the selected point's cell (the destination's, as the catalog opens) takes the input focus (CatalogSheet's selection observer)
        assertTrue((view(R.id.catalog_route_point_1) as EditRoutePointCell).editText.hasFocus())

        search(R.id.catalog_route_point_1, "downing", "10 Downing Street")
        reopen()
        assertEquals("10 Downing Street", routePoint(1)!!.siteTarget!!.site.line1)
        // a stop added after it, picked on the map where the map rests
        tap(R.id.cell_edit_route_point_add, view(R.id.catalog_route_point_1))
        assertEquals(View.VISIBLE, view(R.id.catalog_route_point_2).visibility)
        tap(R.id.catalog_button_pick_on_map)
        tap(R.id.location_picker_sheet_select)
        reopen()
        assertEquals(GeoPoint(51.5237, -0.1585), routePoint(2)!!.siteTarget!!.site.position)
        // the first stop removed: the next moves into its place, its address no error. A stop's remove shows while it is not being edited
        tap(R.id.catalog_route_point_1)
        tap(R.id.catalog_route_point_2)
        tap(R.id.cell_edit_route_point_remove, view(R.id.catalog_route_point_1))
        assertEquals(GeoPoint(51.5237, -0.1585), routePoint(1)!!.siteTarget!!.site.position)
        assertEquals(false, routePoint(1)!!.isIndicatingError)
        assertEquals(null, routePoint(2))
        assertEquals(View.GONE, view(R.id.catalog_route_point_2).visibility)
    }

    /** The pickup changed in the catalog: its cell tapped and cleared, a new place typed into it, the search's result picked. */
    @Test
    fun thePickupIsChangedByTypingInItsCell() {
        home(card = false)
        tap(R.id.pickup_sheet_pickup_click_zone)
        runClock { findById(window, R.id.catalog_route_point_pickup) != null }
        tap(R.id.catalog_route_point_pickup)
        tap(R.id.cell_edit_route_point_text_clear, view(R.id.catalog_route_point_pickup))
        // typed as a keyboard types: through the input connection, which only an enabled, editable field gives
        val input = (view(R.id.catalog_route_point_pickup) as EditRoutePointCell).editText
        input.onCreateInputConnection(android.view.inputmethod.EditorInfo())!!.commitText("paddington", 1)
        runClock { findById(window, R.id.catalog_search_content_results)?.requestLayout(); result("London, Paddington") != null }
        tapShown(result("London, Paddington"))
        // a new pickup closes the catalog; the ride on the map takes it
        runClock { findById(window, R.id.catalog_route_point_pickup) == null }
        assertEquals("London, Paddington", (ride.subState as OrderState.MapState).pickupState.site?.name)
    }

    /** A favourite saved from the profile (opened from the side menu) reaches the stand-in and is the catalog's row picked as the destination. */
    @Test
    fun aFavouriteSavedFromTheProfileIsPickedInTheCatalog() {
        val access = home(card = false)
        // favourites wait for the passenger's public key, which the app uploads for the signed-in passenger; the stand-in keeps it
        runClock { store.state.publicKeyState.status is UploadState.Uploaded }
        val keys = runBlocking { device.server.api("v6/", ApiService::class.java, access).fetchPublicKeys() }.pub_keys
        assertEquals(listOf(store.state.publicKeyState.publicKey), keys.map { it.pub_key })
        // the side menu by home's top bar menu button, its profile row, the work cell
        device.openSideMenu()
        tap(R.id.menu_my_info)
        tap(R.id.profile_favorite_work)
        (view(R.id.favorite_catalog_input) as EditText).setText("downing")
        runClock { findById(window, R.id.favorite_catalog_search_content_results)?.requestLayout(); result("10 Downing Street") != null }
        tapShown(result("10 Downing Street"))
        runClock { store.state.getOrderDetails()?.favorites.orEmpty().isNotEmpty() }
        val saved = runBlocking { device.server.api("v6/", ApiService::class.java, access).fetchFavoriteLocations() }.favorite_locations.single().raw
        assertEquals(FavoriteType.WORK to "10 Downing Street", saved.type to saved.location.line1)

        // back home, the catalog from the pickup lists it; picked, it is the destination
        device.activity.onBackPressed()
        idle()
        tap(R.id.pickup_sheet_pickup_click_zone)
        runClock { findById(window, R.id.catalog_route_point_pickup) != null }
        tap(R.id.catalog_route_point_1)
        // with no rides yet, the favourite is the regular list's only row
        val row = { findById(window, R.id.catalog_recent_content_regular)?.also { it.requestLayout() }?.let { views(it).filterIsInstance<Cell>().firstOrNull() } }
        runClock(10_000) { row() != null }
        tapShown(row())
        runClock { ride.catalogState == null }
        assertEquals(GeoPoint(51.5034, -0.1276), (ride.subState as OrderState.MapState).previousConfirmationState!!.selectedItem!!.site.position)
    }

    /** The stand-in's services for the pickup, one picked; the booking's pickup time, comment, passenger and payment method. */
    @Test
    fun theBookingTakesItsServiceAndOptions() {
        booked(card = true)
        val booking = { ride.subState as OrderState.BookingState }
        // the pickup row shows the booking's pickup
        val pickupTitle = (view(R.id.confirmation_sheet_pickup) as com.ixratia.uilib2.components.MediumCell).title?.toString()
        assertEquals(SiteTitles.formatTitle(booking().pickupState.site!!), pickupTitle)
        assertEquals(listOf("london-business", "london-first", "london-van"), ride.servicesState.services.map { it.service.id })
        assertEquals("london-first", ride.servicesState.selectedServiceId)

        // the pickup time is the flight's: its row edits the flight
        assertTrue(text(R.id.confirmation_sheet_action_pickup_time), text(R.id.confirmation_sheet_action_pickup_time).contains("XY\u00A0123"))
        tap(R.id.confirmation_sheet_action_pickup_time)
        assertEquals(Action4.EditFlight(RideContext.Default), store.state.bottomSheetState)
        device.activity.onBackPressed()
        idle()
        // the see-all options over the booking
        tap(R.id.confirmation_sheet_essentials_see_all)
        picture(device.activity, "see-all")
        device.activity.onBackPressed()
        idle()

        tap(R.id.confirmation_sheet_action_comment)
        (view(R.id.comment_comment_input) as EditText).setText("Gate B, please")
        tap(R.id.comment_done)
        assertEquals("Gate B, please", text(R.id.confirmation_sheet_action_comment))

        tap(R.id.confirmation_sheet_action_passenger)
        assertNotNull(findById(window, R.id.passenger_picker_title))
        picture(device.activity, "passenger-picker")
        val typed = (view(R.id.passenger_picker_name_or_phone) as com.ixratia.uilib.components.EditTextCell).editText
        tapShown(typed)
        assertTrue(typed.isFocused)
        typed.setText("Ann")
        idle()
        // the typed name's add row opens the contact sheet; a tap on the phone's cell moves the focus there
        tapShown(result("Ann"))
        idle()
        (view(R.id.contact_info_phone) as com.ixratia.uilib.components.EditTextCell).editText.setText("8 916 123-45-67")
        tap(R.id.contact_info_phone)
        assertTrue(view(R.id.cell_clear, view(R.id.contact_info_phone)).isShown)
        device.activity.onBackPressed()
        idle()
        tap(R.id.cell_clear, view(R.id.passenger_picker_name_or_phone))
        assertEquals("", typed.text.toString())
        tap(R.id.cell_close, view(R.id.passenger_picker_title))

        // the payment row offers the user's payment methods; the card picked is the ride's
        tap(R.id.confirmation_sheet_payment_button)
        assertEquals(Action4.SelectPaymentMethodForConfirmation(RideContext.Default), store.state.bottomSheetState)
        val methods = view(R.id.ride_payment_methods_list) as androidx.recyclerview.widget.RecyclerView
        runClock { methods.findViewHolderForAdapterPosition(0) != null }
        tapShown(methods.findViewHolderForAdapterPosition(0)?.itemView)
        idle()
        assertEquals("card_1", store.state.getOrderDetails()?.selectedPaymentMethodId)
        assertEquals(CommentSource.ManualComment("Gate B, please"), booking().comment)
    }

    /**
     * The booking at the airport, its flight changed in the edit-flight sheet (the time row, the flight number,
     * the stand-in's XY 456 found), confirmed to the stand-in (POST orders) with that flight; the ride tracks the order.
     */
    @Test
    fun theAirportBookingIsOrderedWithItsFlight() {
        val access = booked(card = true)
        val london = ZoneId.of("Europe/London")
        device.server.flight("XY", "456", "Manchester", "MAN", maxOf(Instant.now().minusSeconds(3600), LocalDate.now(london).atStartOfDay(london).toInstant().plusSeconds(60)),
            "London", "LHR", Instant.now().plusSeconds(9000))
        tap(R.id.confirmation_sheet_action_pickup_time)
        tap(R.id.edit_flight_number)
        (view(R.id.flight_number_input) as EditText).setText("xy 456")
        runClock { view(R.id.flight_number_submit).isEnabled }
        tap(R.id.flight_number_submit)
        runClock { findById(window, R.id.continue_with_flight_details) != null }
        tap(R.id.continue_with_flight_details)
        runClock { text(R.id.confirmation_sheet_action_pickup_time).contains("XY\u00A0456") }
        // the services for the new flight's arrival load before the confirm is offered
        runClock { view(R.id.confirmation_sheet_confirm).isEnabled }
        tap(R.id.confirmation_sheet_confirm)
        runClock { ride.subState is OrderState.TrackingState }

        val orders = device.server.client(access).newCall(Request.Builder().url("https://${device.server.host()}/v6/orders?filter=active").build()).execute()
            .use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonArray("results") }
        val order = orders.single().asJsonObject
        assertEquals(order.get("id").asString, (ride.subState as OrderState.TrackingState).orderId)
        assertEquals("london-first", order.get("service_id").asString)
        assertEquals("card_1", order.get("payment_method_id").asString)
        assertEquals("London, Heathrow", order.getAsJsonObject("pickup").get("name").asString)
        assertEquals("XY456", order.getAsJsonObject("pickup_details").get("flight_number").asString)
        assertEquals(android.os.Build.BRAND, order.getAsJsonObject("device_info").get("brand").asString)
    }

    /**
     * A ride from home: in the catalog opened from the pickup a destination searched and picked completes the route and
     * closes it back to the pickup sheet, whose book button, offering the ride now, opens the
     * confirmation on that route (back on it shows the pickup sheet again, the route kept); its confirm orders the ride from the pickup to that destination on the stand-in with
     * the service and card; the ride tracks the order.
     */
    @Test
    fun aRideFromHomeToASearchedDestinationIsOrdered() {
        val access = home(card = true)
        tap(R.id.pickup_sheet_pickup_click_zone)
        runClock { findById(window, R.id.catalog_route_point_pickup) != null }
        search(R.id.catalog_route_point_1, "downing", "Downing Street")
        // a street: the house picker asks for its number, and done refines it to that house
        runClock { findById(window, R.id.house_picker_input_cell) != null }
        (view(R.id.house_picker_input_cell) as com.ixratia.uilib.components.EditTextCell).editText.setText("10")
        tapShown(view(R.id.house_picker_done))
        // no point is left empty: the route is done and the catalog closes
        runClock { findById(window, R.id.catalog_route_point_pickup) == null }

        val book = view(R.id.pickup_sheet_book_button) as com.ixratia.uilib2.components.BigButton
        runClock { book.isEnabled }
        assertEquals(device.activity.getString(R.string.confirmation_request_button_asap), book.title.toString())
        tap(R.id.pickup_sheet_book_button)
        // back on the confirmation goes back to the pickup sheet, keeping the route; its book button opens it again
        runClock { findById(window, R.id.confirmation_sheet_confirm) != null }
        device.activity.onBackPressed()
        runClock { findById(window, R.id.confirmation_sheet_confirm) == null }
        assertTrue(view(R.id.pickup_sheet_book_button).isShown)
        tap(R.id.pickup_sheet_book_button)
        // the services of the route load before the confirm is offered
        runClock { findById(window, R.id.confirmation_sheet_confirm)?.isEnabled == true }
        tap(R.id.confirmation_sheet_confirm)
        runClock { ride.subState is OrderState.TrackingState }

        val orders = device.server.client(access).newCall(Request.Builder().url("https://${device.server.host()}/v6/orders?filter=active").build()).execute()
            .use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonArray("results") }
        val order = orders.single().asJsonObject
        assertEquals(order.get("id").asString, (ride.subState as OrderState.TrackingState).orderId)
        assertEquals("london-business", order.get("service_id").asString)
        assertEquals("card_1", order.get("payment_method_id").asString)
        assertEquals("221b Baker Street", order.getAsJsonObject("pickup").get("line1").asString)
        assertEquals("10 Downing Street", order.getAsJsonObject("dropoff").get("line1").asString)
    }

    /** A members-only service picked on the pickup sheet: its book button opens the membership screen for a non-member. */
    @Test
    fun aMembersOnlyServiceBooksThroughTheMembership() {
        device.server.membersOnly.addAll(listOf("business", "first", "van"))
        home(card = true)
        val book = view(R.id.pickup_sheet_book_button) as com.ixratia.uilib2.components.BigButton
        assertEquals(device.activity.getString(R.string.service_no_access), book.title.toString())
        tapShown(book)
        idle()
        runClock(3000) { findById(window, R.id.membership_details_button) != null }
        assertEquals(OrderState.MapState::class, ride.subState::class)
    }

    /** A service booked only ahead: its book button asks for a time; the time picked closes the picker and opens the confirmation on it. */
    @Test
    fun aServiceBookedOnlyAheadAsksForThePickupTimeFirst() {
        device.server.aheadOnly.addAll(listOf("business", "first", "van"))
        home(card = true)
        val book = view(R.id.pickup_sheet_book_button) as com.ixratia.uilib2.components.BigButton
        assertEquals(device.activity.getString(R.string.location_picker_choose_time), book.title.toString())
        tapShown(book)
        runClock { store.state.pickerSettings() != null }
        val picked = store.state.pickerSettings()!!.pickupTime
        // the picked time goes on to the confirmation: the picker's button continues
        assertEquals(device.activity.getString(R.string.pickup_time_bottom_sheet_continue), (view(R.id.pickup_time_confirm) as com.ixratia.app.design.PAAButton).title.toString())
        tap(R.id.pickup_time_confirm)
        runClock { findById(window, R.id.confirmation_sheet_confirm) != null && findById(window, R.id.pickup_time_confirm) == null }
        assertEquals(null, store.state.bottomSheetState)
        assertEquals(picked, (ride.subState as OrderState.BookingState).pickupTime)
    }

    /**
     * A service booked only ahead at a pickup with a welcome board (a station picked as the pickup in the catalog):
     * its book button opens the prebooking screen (the pickup time picker holding the screen's welcome board), whose
     * picked time opens the confirmation.
     */
    @Test
    fun aStationPickupBookedOnlyAheadOpensThePrebooking() {
        device.server.aheadOnly.addAll(listOf("business", "first", "van"))
        home(card = true)
        tap(R.id.pickup_sheet_pickup_click_zone)
        runClock { findById(window, R.id.catalog_route_point_pickup) != null }
        search(R.id.catalog_route_point_pickup, "paddington", "London, Paddington")
        runClock { findById(window, R.id.catalog_route_point_pickup) == null }
        val book = view(R.id.pickup_sheet_book_button) as com.ixratia.uilib2.components.BigButton
        runClock { book.isEnabled && book.title.toString() == device.activity.getString(R.string.location_picker_choose_time) }
        tapShown(book)
        idle()
        runClock { store.state.pickerSettings() != null }
        val context = (store.state.bottomSheetState as Action4.PickupTimePicker).pickerContext
        assertTrue(context is PickupPickerContext.Prebooking && context.prebooking?.hasWelcomeBoard == true)
        val picked = store.state.pickerSettings()!!.pickupTime
        tap(R.id.pickup_time_confirm)
        runClock { findById(window, R.id.confirmation_sheet_confirm) != null && findById(window, R.id.pickup_time_confirm) == null }
        val booking = ride.subState as OrderState.BookingState
        assertEquals(picked to "London, Paddington", booking.pickupTime to booking.pickupState.site?.name)
    }

    /** A booking without a payment method asks for one at confirm, where the order checks for it. */
    @Test
    fun aConfirmWithoutAPaymentMethodAsksForOne() {
        booked(card = false)
        tap(R.id.confirmation_sheet_confirm)
        assertEquals(Action4.SelectPaymentMethodForConfirmation(RideContext.Default), store.state.bottomSheetState)
    }
}
