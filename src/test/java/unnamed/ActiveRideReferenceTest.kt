package unnamed

import android.view.View
import android.widget.EditText
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.ActionItem
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer
import java.util.concurrent.TimeUnit

/**
 * The tracked ride's reference (an invoiced ride): the edit sheet's reference row opens the reference input; Done sends
 * it (RideActionHandler2, OrderAction.ChangeReference) through OrderActionReducer2 and OrderActionsImpl's
 * ChangeReferenceCoroutine to the stand-in backend, which keeps it on the order.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TrackedRideTestApp::class)
class ActiveRideReferenceTest {

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)
    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() {
        stopSingleScreenActivity(launch)
        scope.cancel()
        server.stop()
    }

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    @Test
    fun theTypedReferenceReachesTheTrackedRide() {
        val token = runBlocking { server.signIn() }
        val invoice = OrderPaymentMethod.Full(PaymentMethod("inv-1", "Invoice", "0001", PaymentMethod.TYPE_INVOICE))
        val ride = Order(pickup = Place.Site(position = GeoPoint(0.0, 0.0)), id = "new", can_upsert_feedback = false,
            driver = Driver("29", name = "Eve"), mStatus = Order.STATUS_ON_THE_WAY, payment = PaymentInfo(paymentMethod = invoice))
        val request = Request.Builder().url("https://${server.host()}/v6/orders")
            .post(json.encodeToString(Order.serializer(), ride).toRequestBody("application/json".toMediaType())).build()
        TrackedRideTestApp.order = server.client(token).newCall(request).execute().use {
            json.decodeFromString(OrderResponse.serializer(), it.body!!.string()).order
        }

        val app = RuntimeEnvironment.getApplication() as TrackedRideTestApp
        val store = (app as RideScreenState3).store()
        val sent = recordReducedActions(store)
        val passengerApi = server.api("v6/", ApiService2::class.java, token)
        val orderActionReducer: Middleware = OrderActionReducer2(
            OrderActionsImpl(scope, passengerApi, server.api("v6/", ApiService::class.java, token), DeviceInfoCollector(app)),
            ShareOrderKeyInteractor(scope, server.api("v6/", ApiService::class.java, token), keyManagerIgnoringErrors()),
        )
        orderActionReducer.attach(store)
        store.middlewares.add(OrderAction::class to orderActionReducer)

        val activity = startSingleScreenActivity(app) { module ->
            module.definitions[DependencyKey.ByClass(ApiService2::class)] = Definition(singletonScope, emptyList()) { passengerApi }
        }.also { launch = it }.get()
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)

        // the sheet's edit button, then the edit sheet's reference row
        activity.findViewById<ActionItem>(R.id.active_ride_sheet_main_action).performClick()
        idle()
        sheet.findViewById<Cell>(R.id.edit_ride_sheet_reference).performClick()
        idle()

        sheet.findViewById<EditText>(R.id.comment_comment_input).setText("PO-4471")
        idle()
        sheet.findViewById<View>(R.id.comment_done).performClick()
        idleUntil { sent.any { it is OrderFlowEvent.ChangeReferenceDone || it is OrderFlowEvent.ChangeReferenceError } }
        idle()

        assertEquals("PO-4471", sent.filterIsInstance<OrderFlowEvent.ChangeReferenceDone>().single().order.reference)
        assertEquals("PO-4471", runBlocking { passengerApi.getOrder(OrderId(TrackedRideTestApp.order.id)) }.order.reference)
    }
}
