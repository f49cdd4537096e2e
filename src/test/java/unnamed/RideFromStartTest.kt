package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.PickupDetails
import com.ixratia.app.obj.Service
import com.ixratia.app.obj.ServiceAvailability
import com.ixratia.app.architecture.screens.home.ride.catalog.EditRoutePointCell
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers

/**
 * A signed-in passenger's rides from the app's start as a device runs it (DeviceStart, SignedInStart), through App's
 * own registry and middlewares: the active ride, its rating, the history and the chat with the chauffeur. The rides
 * are put on the stand-in backend as the backend's own side would (a ride dispatched, finished).
 */
@RunWith(DeviceTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// the conscrypt-android AAR on the class path has no host natives
@ConscryptMode(ConscryptMode.Mode.OFF)
class RideFromStartTest {

    private val device = DeviceStart()

    @get:Rule
    val uncaught = KeptUncaught()

    @After
    fun tearDown() {
        device.stop()
        TracingHook.hooks.clear()
    }

    private val store get() = device.store
    private val window get() = device.activity.window.decorView
    private lateinit var access: String

    /**
     * The passenger leaves the app and comes back to it: the activity's start with a signed-in user at home starts the
     * active orders poll (on the cold start it came while the splash showed, with no user yet).
     */
    private fun backToTheApp() {
        device.launch.pause().stop()
        device.launch.restart().resume()
        idle()
    }

    /** What the stand-in answers to [method] on v6/[path] for the passenger. */
    private fun call(method: String, path: String, body: String? = null): JsonObject =
        device.server.client(access).newCall(Request.Builder().url("https://${device.server.host()}/v6/$path")
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()).execute()
            .use { JsonParser.parseString(it.body!!.string().ifEmpty { "{}" }).asJsonObject }

    /** A ride of the passenger on the stand-in, from Baker Street to Paddington, in [status]; its id. */
    private fun ride(status: String, extra: String = ""): String {
        val paid = json.encodeToString(PaymentInfo.serializer(), PaymentInfo(
            paymentMethod = OrderPaymentMethod.Partial("google_pay", "Google Pay"), status = "paid",
            totalPrice = Price(25.0, java.util.Currency.getInstance("GBP"))))
        val id = call("POST", "orders", """{"number":"1001","updated_at":"2024-03-01T10:00:00Z",
            "sort_date":"2024-03-01T10:00:00Z","timezone":"Europe/London","comment":null,"pickup_at":"2024-03-01T10:00:00Z",
            "driver":null,"payment":$paid,"waiting_time":null,"serving_time":null,
            "serving_distance":null,"feedback":null,"passenger":{"name":"Ann","phone":null,"user_id":null,"employee_id":null},
            "pickup_details":null,"ride_legal_info_url":null,"ride_receipt_pdf_url":null,"tips":null,"expected_duration":null,
            "reference":null,"cancellation_reason":null,"service_id":null,"guest_journey":null,"kind":null,"service_type":null,
            "pickup":{"position":[51.5237,-0.1585],"name":"Home","line1":"221b Baker Street"},
            "dropoff":{"position":[51.5154,-0.1755],"name":"Station","line1":"Paddington"},$extra}""")
            .getAsJsonObject("order").get("id").asString
        call("PATCH", "orders/$id", """{"status":"$status"}""")
        return id
    }

    /**
     * The passenger's ride on the stand-in, dispatched: its driver Eve (rated 4.9) on the way in her Mercedes E-Class,
     * plate AB 123, from near the pickup; its id.
     */
    private fun activeRide(payment: PaymentInfo? = null, status: String = Order.STATUS_ON_THE_WAY, more: Order.() -> Order = { this }): String {
        val ride = Order(pickup = Place.Site(position = GeoPoint(51.5237, -0.1585), line1 = "221b Baker Street"),
            dropoff = Place.Site(position = GeoPoint(51.5154, -0.1755), line1 = "Paddington"), id = "new", can_upsert_feedback = false,
            driver = Driver("29", name = "Eve", rating = 4.9), payment = payment,
            vehicle = Vehicle(licensePlate = "AB 123", name = "Mercedes E-Class", position = listOf(51.53, -0.12), bearing = 250.0)).more()
        val id = call("POST", "orders", json.encodeToString(Order.serializer(), ride)).getAsJsonObject("order").get("id").asString
        call("PATCH", "orders/$id", """{"status":"$status"}""")
        return id
    }

    private fun order(id: String) = call("GET", "orders/$id").getAsJsonObject("order")

    /** The texts shown under [id], each on the screen, as the passenger reads them. */
    private fun shownText(id: Int): String = views(findById(window, id) ?: return "").filterIsInstance<TextView>()
        .filter { it.isShown && it.text.isNotEmpty() && it.getGlobalVisibleRect(android.graphics.Rect()) }.joinToString(" ") { it.text }

    /** A London ride's service, its pickup time at [hours] from now. */
    private fun Order.bookedFor(hours: Long) = copy(pickupAtInstant = TimeInstant(java.time.Instant.now().plusSeconds(hours * 3600)),
        service = Service(id = "london-business", title = "Business", kind = Service.Kind.Journey, available = true,
            utc_offset = java.time.ZoneId.of("Europe/London").rules.getOffset(java.time.Instant.now()).totalSeconds))

    private fun tap(id: Int) {
        tapShown(window, id)
        idle()
    }

    private fun idle() = org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

    /** The history's list once its first page is in and its rows are laid out. */
    private fun historyList(): RecyclerView {
        idleUntil { (store.state.getOrderHistoryContext()?.itemsState?.items?.size ?: 0) > 0 }
        val list = findById(window, R.id.history_list) as RecyclerView
        runClock { list.childCount > 0 }
        return list
    }

    private fun tracking(): OrderState.TrackingState? =
        ((store.state.currentScreenState as? Screen.HomeScreen)?.subState as? RideListItem.RideItem)?.rideState?.subState as? OrderState.TrackingState

    /** The dispatched ride is tracked with its driver's way, its note edited, then cancelled with a reason. */
    @Test
    fun activeRideTrackedEditedAndCancelled() {
        access = device.home()
        val invoice = OrderPaymentMethod.Full(PaymentMethod("inv-1", "Invoice", "0001", PaymentMethod.TYPE_INVOICE))
        val id = activeRide(PaymentInfo(paymentMethod = invoice)) { bookedFor(0) }
        backToTheApp()
        // the orders poll finds the ride; the map draws the driver's way to the pickup
        runClock { tracking()?.driverRoute?.points?.isNotEmpty() == true }
        assertEquals(id, tracking()?.orderId)
        assertEquals(GeoPoint(51.53, -0.12), tracking()!!.driverRoute.points.first())
        // the ride's top view has come in: its enter transition is over (ActiveRideTopView, AppReducer)
        assertFalse(tracking()!!.transition.topTransitioning)
        picture(device.activity, "active-ride")
        // the sheet shows who is coming, in which car, where to, and when the ride was booked for
        assertEquals("Eve 4.9", shownText(R.id.active_ride_sheet_chauffeur_info))
        assertEquals("Mercedes E-Class", shownText(R.id.active_ride_sheet_car_model))
        assertEquals("AB 123", shownText(R.id.active_ride_sheet_plate))
        assertEquals("Paddington", shownText(R.id.active_ride_sheet_route))
        assertTrue(shownText(R.id.active_ride_sheet_header).matches(Regex("Active ride scheduled for .*\\d.*")))

        // the sheet's edit button, the comment row, a note typed and sent
        tap(R.id.active_ride_sheet_main_action)
        picture(device.activity, "edit-ride")
        tap(R.id.edit_ride_sheet_comment)
        (findById(window, R.id.comment_comment_input) as EditText).setText("Blue door, gate 4")
        tap(R.id.comment_done)
        idleUntil { order(id).get("comment")?.asString == "Blue door, gate 4" }
        assertEquals("Blue door, gate 4", order(id).get("comment")?.asString)

        // the invoiced ride's reference, from the edit sheet's reference row
        idle()
        tap(R.id.active_ride_sheet_main_action)
        tap(R.id.edit_ride_sheet_reference)
        (findById(window, R.id.comment_comment_input) as EditText).setText("PO-4471")
        tap(R.id.comment_done)
        idleUntil { order(id).get("reference")?.asString == "PO-4471" }
        assertEquals("PO-4471", order(id).get("reference")?.asString)

        // cancelled from the edit sheet, then a reason picked
        idle()
        tap(R.id.active_ride_sheet_main_action)
        tap(R.id.edit_ride_sheet_cancel)
        // the dialog's confirm, in its popup window
        tapShown((device.activity as com.ixratia.app.android.SingleScreenActivity).popupNavigator.currentPopup!!.contentView
            .findViewById<View>(R.id.dialog_popup_primary_button))
        idleUntil { findById(window, R.id.cancellation_reasons_list) != null }
        assertEquals(Order.STATUS_CANCELLED, order(id).get("status").asString)
        // the reasons come in as the user sees them
        runClock(1000)
        tapShown((findById(window, R.id.cancellation_reasons_list) as ViewGroup).getChildAt(0))
        idleUntil { order(id).has("cancellation_reason") }
        assertTrue(order(id).has("cancellation_reason"))
    }

    /**
     * A ride ordered from the start (the airport booking, confirmed) is tracked while it looks for a driver; the
     * edit sheet's cancel, confirmed in its dialog, cancels it on the stand-in, a reason picked is sent, and home's map
     * returns.
     */
    @Test
    fun orderedRideCancelledWhileLookingForADriver() {
        access = device.airportBooking(card = true)
        tap(R.id.confirmation_sheet_confirm)
        runClock { tracking() != null }
        val id = tracking()!!.orderId
        assertEquals(Order.STATUS_LOOKING_FOR_DRIVERS, order(id).get("status").asString)

        tap(R.id.active_ride_sheet_main_action)
        tap(R.id.edit_ride_sheet_cancel)
        // the dialog's confirm, in its popup window
        tapShown((device.activity as com.ixratia.app.android.SingleScreenActivity).popupNavigator.currentPopup!!.contentView
            .findViewById<View>(R.id.dialog_popup_primary_button))
        runClock { findById(window, R.id.cancellation_reasons_list) != null }
        assertEquals(Order.STATUS_CANCELLED, order(id).get("status").asString)
        // the reasons come in as the user sees them
        runClock(1000)
        tapShown((findById(window, R.id.cancellation_reasons_list) as ViewGroup).getChildAt(0))
        idleUntil { order(id).has("cancellation_reason") }
        assertTrue(order(id).has("cancellation_reason"))
        runClock { ((store.state.currentScreenState as? Screen.HomeScreen)?.subState as? RideListItem.RideItem)?.rideState?.subState is OrderState.MapState }
    }

    /**
     * A ride accepted for later: the edit sheet's time row, its edit, the picker turned to five minutes past its
     * earliest time (the stand-in's service's reservation), confirmed: the new local time reaches the stand-in.
     */
    @Test
    fun acceptedRidesPickupTimeEdited() {
        access = device.home()
        val id = activeRide(status = Order.STATUS_ACCEPTED) { bookedFor(3).copy(serviceAvailability = ServiceAvailability(earliest_reservation = 3600.0)) }
        backToTheApp()
        runClock { tracking()?.orderId == id }
        tap(R.id.active_ride_sheet_main_action)
        tap(R.id.edit_ride_sheet_time)
        tap(R.id.edit_pickup_time_edit)
        runClock { store.state.pickerSettings() != null }
        ReflectionHelpers.callInstanceMethod<Unit>(findById(window, R.id.pickup_time_date_and_time_picker), "setValueInternal",
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 1), ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        idle()
        val picked = store.state.pickerSettings()!!
        assertEquals(picked.minimalTime.dateTime.plusMinutes(5), picked.pickupTime.dateTime)
        tap(R.id.pickup_time_confirm)
        runClock { order(id).has("pickup_at_local") }
        assertEquals(picked.pickupTime.dateTime.toString(), order(id).get("pickup_at_local").asString)
    }

    /** A ride accepted for later from the airport, with a flight number and a name board: the sheet shows the meeting hints. */
    @Test
    fun acceptedAirportRideShowsTheMeetingHints() {
        access = device.home()
        activeRide(status = Order.STATUS_ACCEPTED) { bookedFor(3).copy(driver = null, vehicle = null, pickup = pickup.copy(type = "airport"),
            pickup_details = PickupDetails(welcome_board = true, welcome_board_text = "ANN LEE", flight_number = "BA117")) }
        backToTheApp()
        runClock { shownText(R.id.active_ride_sheet_name_board).isNotEmpty() }
        assertEquals("Flight tracking meeting info name board ANN LEE", shownText(R.id.active_ride_sheet_name_board))
        assertEquals("Flight tracking meeting info star after flight arrival", shownText(R.id.active_ride_sheet_note))
        assertEquals("221b Baker Street", shownText(R.id.active_ride_sheet_pickup))
        picture(device.activity, "active-ride-meeting")
    }

    /**
     * The side menu's history loads the finished ride from the stand-in; its details list its charge, and its
     * receipt opens.
     */
    @Test
    fun historyPageDetailsAndReceipt() {
        access = device.home()
        val id = ride(Order.STATUS_DONE, """"vehicle":null,"ride_receipt_html_url":"https://receipts.test/r.html","can_upsert_feedback":false""")
        // a receipt shows once both its page and its PDF are there
        call("PATCH", "orders/$id", """{"ride_receipt_pdf_url":"https://receipts.test/r.pdf"}""")
        device.openSideMenu()
        tap(R.id.my_journeys_history)
        val list = historyList()
        assertEquals("Home\u2060, 221b Baker Street", list.getChildAt(0).findViewById<TextView>(R.id.item_history_pickup).text.toString())
        tapShown(list.getChildAt(0))
        idle()
        assertEquals(id, (store.state.getOrderHistoryContext()?.modalState as RideScreenState2.RideDetails).orderId)
        val transactions = findById(window, R.id.ride_details_payment_transactions) as ViewGroup
        idleUntil { transactions.childCount > 0 && transactions.getChildAt(0) is Cell }
        val charge = transactions.getChildAt(0) as Cell
        assertEquals("Ride", charge.title.toString())
        assertEquals("\u00a325", charge.findViewById<TextView>(R.id.amount_title).text.toString())
        picture(device.activity, "ride-details")
        tap(R.id.ride_details_view_receipt_button)
        assertEquals("https://receipts.test/r.html", (store.state.bottomSheetState as Action4.WebView).url)
    }

    /**
     * A finished ride rebooked from its details in the history: the rebook sheet offers the trip and its return;
     * the return picked, the history closes and the ride goes to booking from the old drop-off to the old pickup.
     */
    @Test
    fun finishedRideRebookedFromItsDetails() {
        access = device.home()
        ride(Order.STATUS_DONE, """"vehicle":null,"ride_receipt_html_url":null,"can_upsert_feedback":false""")
        device.openSideMenu()
        tap(R.id.my_journeys_history)
        tapShown(historyList().getChildAt(0))
        idle()
        tap(R.id.ride_details_rebook)
        idleUntil { findById(window, R.id.rebook_return) != null }
        assertEquals("Paddington \u2192 221b Baker Street", (findById(window, R.id.rebook_return) as Cell).title.toString())
        tap(R.id.rebook_return)
        val home = store.state.currentScreenState as Screen.HomeScreen
        assertEquals(null, home.modalState)
        val booking = (home.subState as RideListItem.RideItem).rideState.subState as OrderState.BookingState
        assertEquals("Paddington", booking.pickupState.site?.line1)
        assertEquals("221b Baker Street", booking.dropoff!!.site.line1)
    }

    /**
     * A finished ride, the passenger's only one, deleted from its details in the history leaves the list and the
     * stand-in's history; the emptied history says it holds no ride.
     */
    @Test
    fun finishedRideDeletedFromItsDetails() {
        access = device.home()
        ride(Order.STATUS_DONE, """"vehicle":null,"ride_receipt_html_url":null,"can_upsert_feedback":false""")
        device.openSideMenu()
        tap(R.id.my_journeys_history)
        val list = historyList()
        assertEquals(1, store.state.getOrderHistoryContext()!!.itemsState.items.size)
        tapShown(list.getChildAt(0))
        idle()
        tap(R.id.ride_details_delete)
        val empty = findById(window, R.id.history_empty) as TextView
        runClock(10_000) { store.state.getOrderHistoryContext()?.itemsState?.items?.isEmpty() == true && empty.isShown }
        picture(device.activity, "ride-details-delete")
        assertEquals(0, call("GET", "order_history").getAsJsonArray("results").size())
        assertFalse(list.isShown)
        assertEquals(device.activity.getString(R.string.history_empty), empty.text.toString())
    }

    /** A finished ride's rate sheet, from its details in the history; five stars sent to the stand-in. */
    @Test
    fun finishedRideRated() {
        access = device.home()
        val id = ride(Order.STATUS_DONE, """"vehicle":null,"ride_receipt_html_url":null""")
        // the finished ride may now be rated
        call("PATCH", "orders/$id", """{"can_upsert_feedback":true}""")
        device.openSideMenu()
        tap(R.id.my_journeys_history)
        tapShown(historyList().getChildAt(0))
        idle()
        tap(R.id.ride_details_rating)
        val stars = (findById(window, R.id.rate_journey_stars_container) as ViewGroup).getChildAt(0)
        val density = RuntimeEnvironment.getApplication().resources.displayMetrics.density
        val x = (4 * 56 + 28) * density
        val y = 28 * density
        val now = SystemClock.uptimeMillis()
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        picture(device.activity, "rating-sheet")
        tap(R.id.rate_journey_button_send)
        idleUntil { order(id).has("feedback") }
        assertEquals(5, order(id).getAsJsonObject("feedback").get("rating").asInt)
        // the sent rating's sheet has gone: the details take the finger
        tap(R.id.ride_details_rebook)
        idleUntil { findById(window, R.id.rebook_return) != null }
        assertEquals("Paddington \u2192 221b Baker Street", (findById(window, R.id.rebook_return) as Cell).title.toString())
    }

    /** The top bar's menu button opens the side menu while a ride is on: the ride's sheet leaves it the finger. */
    @Test
    fun sideMenuOpensDuringTheRide() {
        access = device.home()
        activeRide()
        backToTheApp()
        runClock { findById(window, R.id.active_ride_sheet_chat)?.isShown == true }
        tap(R.id.active_ride_top_menu)
        runClock { findById(window, R.id.menu_layout)?.isShown == true }
    }

    /** The modal ride's state, or null while none is open. */
    private fun modalRide() = (store.state.currentScreenState as Screen.HomeScreen).modalRideState?.rideState

    /** The side menu opened by the tracked ride's top bar, its "Request one more ride": the modal ride, its map at rest on Baker Street. */
    private fun requestOneMore() {
        runClock { findById(window, R.id.active_ride_sheet_chat)?.isShown == true }
        tap(R.id.active_ride_top_menu)
        runClock { findById(window, R.id.menu_request_one_more)?.isShown == true }
        tap(R.id.menu_request_one_more)
        runClock { findById(window, R.id.pickup_sheet_address)?.isShown == true }
        MapGestureCallback(RideContext.Active).onCameraIdle(GeoPoint(51.5237, -0.1585), true)
        runClock { shownText(R.id.pickup_sheet_address).contains("221b Baker Street") && shownText(R.id.pickup_sheet_services).contains("First") }
    }

    /** Taps the catalog's row [title] once the results list it (the last such shown row: the catalog is over the rides). */
    private fun pick(title: String) {
        val row = { views(window).filterIsInstance<Cell>().lastOrNull { it.isShown && it.title?.toString() == title } }
        runClock { findById(window, R.id.catalog_search_content_results)?.requestLayout(); row() != null }
        tapShown(row()!!)
        idle()
    }

    /**
     * One more ride while one is on the way: the side menu's "Request one more ride" opens the modal ride over it (its
     * map, top bar and pickup sheet, in the modal ride's context); back closes it to the ride on the way. Opened again, a
     * destination searched and picked, book and confirm order a second ride: the stand-in holds two active orders, home
     * lists both; the first's row opens its tracking, and back shows the list again.
     */
    @Test
    fun oneMoreRideIsBookedWhileOneIsOnTheWay() {
        access = device.home { device.server.card(it, "card_1") }
        val first = activeRide()
        backToTheApp()
        requestOneMore()
        assertEquals(RideContext.Active, modalRide()?.context)
        picture(device.activity, "modal-ride")
        device.activity.onBackPressed()
        runClock { modalRide() == null && findById(window, R.id.pickup_sheet_address) == null }
        assertEquals(first, tracking()?.orderId)

        requestOneMore()
        tap(R.id.pickup_sheet_pickup_click_zone)
        runClock { findById(window, R.id.catalog_route_point_1) != null }
        tap(R.id.catalog_route_point_1)
        (findById(window, R.id.catalog_route_point_1) as EditRoutePointCell).editText.setText("downing")
        pick("Downing Street")
        runClock { findById(window, R.id.house_picker_input_cell) != null }
        (findById(window, R.id.house_picker_input_cell) as EditTextCell).editText.setText("10")
        tap(R.id.house_picker_done)
        // no point is left empty: the route is done and the catalog closes
        runClock { findById(window, R.id.catalog_route_point_pickup) == null && findById(window, R.id.pickup_sheet_book_button)?.isEnabled == true }
        tap(R.id.pickup_sheet_book_button)
        runClock { findById(window, R.id.confirmation_sheet_confirm)?.isEnabled == true }
        tap(R.id.confirmation_sheet_confirm)
        runClock { modalRide() == null }
        val orders = call("GET", "orders?filter=active").getAsJsonArray("results").map { it.asJsonObject }
        assertEquals(2, orders.size)
        assertEquals("10 Downing Street", orders.single { it.get("id").asString != first }.getAsJsonObject("dropoff").get("line1").asString)

        // home lists both rides, each row with its words, and the book-more button
        runClock { (findById(window, R.id.ride_list) as? RecyclerView)?.childCount == 2 }
        picture(device.activity, "active-rides")
        val rows = { (findById(window, R.id.ride_list) as RecyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } } }
        val words = { row: android.view.View -> views(row).filterIsInstance<TextView>().filter { it.isShown }.joinToString(" / ") { it.text } }
        assertEquals(setOf("Active ride on the way / 221b Baker Street / Paddington",
            "Active ride looking for driver / 221b Baker Street\u2060, London NW1 6XE / 10 Downing Street\u2060, London SW1A 2AA"), rows().map(words).toSet())
        assertTrue(findById(window, R.id.ride_list_book_more)!!.isShown)
        // the first ride's row opens its tracking over the list; back shows the list again
        tapShown(rows().single { words(it).contains("on the way") })
        idle()
        runClock { shownText(R.id.active_ride_sheet_chauffeur_info) == "Eve 4.9" }
        assertEquals(first, (modalRide()?.subState as? OrderState.TrackingState)?.orderId)
        assertEquals("Mercedes E-Class", shownText(R.id.active_ride_sheet_car_model))
        assertTrue(findById(window, R.id.active_ride_sheet_chat)!!.isShown)
        picture(device.activity, "active-rides-tracked")
        device.activity.onBackPressed()
        runClock { modalRide() == null && findById(window, R.id.active_ride_sheet_chat) == null }
        assertEquals(2, rows().count { it.isShown })
    }

    /**
     * The tracked ride's chat button opens the chat with the chauffeur; the send button stays off while the text
     * is empty; a typed text and a picture from the gallery go out; opened again, the chat lists both from its history.
     */
    @Test
    fun chatWithTheChauffeur() {
        access = device.home()
        val id = activeRide()
        backToTheApp()
        runClock { (store.state.currentScreenState as Screen.HomeScreen).chatState.connectionState == ChatConnectionState.Connected }
        runClock { findById(window, R.id.active_ride_sheet_chat)?.isShown == true }
        tap(R.id.active_ride_sheet_chat)
        assertEquals("Eve", (findById(window, R.id.chat_driver_name) as TextView).text.toString())
        assertEquals(false, findById(window, R.id.chat_send)!!.isEnabled)
        (findById(window, R.id.chat_input) as EditText).setText("On my way down")
        idle()
        tap(R.id.chat_send)

        // a picture picked in the gallery, confirmed
        tap(R.id.chat_attach)
        tap(R.id.attach_photo_choose)
        val app = RuntimeEnvironment.getApplication()
        val picked = android.net.Uri.fromFile(java.io.File(app.cacheDir, "picked.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(4, 2, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        })
        val started = org.robolectric.Shadows.shadowOf(device.activity).nextStartedActivityForResult
        org.robolectric.Shadows.shadowOf(device.activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(picked))
        idleUntil { findById(window, R.id.chat_image_confirm) != null }
        // the preview shows the picked picture before it is confirmed
        val preview = findById(window, R.id.chat_image_confirm_image) as android.widget.ImageView
        idleUntil { preview.drawable != null }
        assertTrue(preview.drawable != null)
        tap(R.id.chat_image_confirm)
        idleUntil { findById(window, R.id.chat_image_confirm) == null }

        // closed and opened again: the chat's history holds the text and the picture
        device.activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        device.activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        idleUntil { findById(window, R.id.chat_input) == null }
        tap(R.id.active_ride_sheet_chat)
        idleUntil { (findById(window, R.id.chat_items) as? RecyclerView)?.adapter?.itemCount == 2 }
        val messages = store.state.currentChannel()!!.messages
        assertEquals(2, messages.size)
        assertTrue(messages.any { (it as? ChatMessage.Sent)?.content == ChatMessageContent.Text("On my way down") })
        assertTrue(messages.any { ((it as? ChatMessage.Sent)?.content as? ChatMessageContent.File)?.type == "image/png" })
        assertEquals(id, store.state.currentChannel()!!.orderId)
    }
}

