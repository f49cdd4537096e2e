package unnamed

import android.view.View
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import com.ixratia.app.design.ActionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import standin.backend.BackendServer
import java.util.concurrent.TimeUnit

/**
 * The tracked ride's edit sheet, opened by the active ride sheet's edit button (UiAction.EditActiveOrder) in the
 * activity's bottom sheet: its cancel row asks to confirm, and the confirm button cancels the order through the order
 * reducers App attaches (OrderActionReducer2, OrderActionReducer): the stand-in backend cancels it, and the home ride
 * no longer tracks it.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TrackedRideTestApp::class)
class EditRideSheetTest {

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)
    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() {
        stopSingleScreenActivity(launch)
        scope.cancel()
        server.stop()
    }

    @Test
    fun theEditButtonOpensTheSheetWhoseCancelRowCancelsTheRide() {
        // The user's ride on the stand-in, its chauffeur on the way (the stand-in dispatches none: the test sets it).
        val token = runBlocking { server.signIn() }
        val ride = Order(pickup = Place.Site(position = GeoPoint(0.0, 0.0)), id = "new", can_upsert_feedback = false,
            driver = Driver("29", name = "Eve"), mStatus = Order.STATUS_ON_THE_WAY)
        val created = standInOrder(token, "POST", "orders", json.encodeToString(Order.serializer(), ride))
        TrackedRideTestApp.order = standInOrder(token, "PATCH", "orders/${created.id}", """{"status":"${Order.STATUS_ON_THE_WAY}"}""")

        val app = RuntimeEnvironment.getApplication() as TrackedRideTestApp
        val store = (app as RideScreenState3).store()
        val sent = recordReducedActions(store)
        attachOrderReducers(store, scope, server, token, DeviceInfoCollector(app))
        val passengerApi = server.api("v6/", ApiService2::class.java, token)

        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)

        // the active ride sheet's edit button: the user booked the ride, so the button edits it
        val edit = activity.findViewById<ActionItem>(R.id.active_ride_sheet_main_action)
        assertEquals(app.getString(R.string.active_ride_edit_ride), edit.text.toString())
        edit.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(Action4.EditActiveOrder(type = null, context = RideContext.Default), store.state.bottomSheetState)
        assertEquals(View.VISIBLE, sheet.frame.visibility)

        // on the way, the ride can be cancelled: the row shows under the ride's cancel title
        val cancel = sheet.findViewById<Cell>(R.id.edit_ride_sheet_cancel)
        assertEquals(View.VISIBLE, cancel.visibility)
        assertEquals(app.getString(R.string.active_ride_sheet_cancel), cancel.title.toString())
        cancel.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val popup = store.state.popupState as PopupState.TwoButtons
        assertEquals(MessageText.Resource(R.string.active_ride_sheet_cancel_title), popup.message.title)
        assertEquals(R.string.active_ride_sheet_cancel_yes, popup.primary.titleRes)
        store.onReceive(popup.primary.action)
        idleUntil { sent.any { it is OrderUpdate || it is OrderFlowEvent.CancelError } }
        ShadowLooper.idleMainLooper()

        val cancelOrder = sent.filterIsInstance<OrderAction.CancelOrder>().single()
        assertEquals(CancelOrderRequestData(TrackedRideTestApp.order.id, Order.STATUS_ON_THE_WAY, false), cancelOrder.analyticsData)
        assertEquals(Order.STATUS_CANCELLED, sent.filterIsInstance<OrderFlowEvent.CancelDone>().single().response.order.status)
        assertEquals(Order.STATUS_CANCELLED, runBlocking { passengerApi.getOrder(OrderId(TrackedRideTestApp.order.id)) }.order.status)
        // the cancelled ride leaves the orders, and the home ride goes back from tracking it to the map
        val home = store.state.currentScreenState as Screen.HomeScreen
        assertTrue(home.ordersState.activeOrders.isEmpty())
        assertTrue("${home.subState}", ((home.subState as RideListItem.RideItem).rideState.subState) is OrderState.MapState)
    }

    /** Sends [body] to the stand-in as the signed-in user; the order it answers. */
    private fun standInOrder(token: String, method: String, path: String, body: String): Order {
        val request = Request.Builder().url("https://${server.host()}/v6/$path")
            .method(method, body.toRequestBody("application/json".toMediaType())).build()
        val answer = server.client(token).newCall(request).execute().use { it.body!!.string() }
        return json.decodeFromString(OrderResponse.serializer(), answer).order
    }
}
