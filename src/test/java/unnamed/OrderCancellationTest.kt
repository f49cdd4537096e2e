package unnamed

import android.app.Application
import com.google.gson.JsonParser
import com.ixratia.app.obj.User2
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.backend.BackendServer

// An active order that the orders poll finds terminated (OrderActionReducer fetches it from the stand-in backend, then
// OrderUpdate.Changed): OrderCancellationReducer, attached as App does, tells a driver not found with its message and the
// order (which ReorderReducer rebooks); another ending fetches the user again; the user's own cancellation gets neither.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application::class)
class OrderCancellationTest {

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    /** The actions sent once the stand-in ends the user's active order with [ending] and the poll finds it gone. */
    private fun terminate(ending: String): Pair<String, List<Action>> {
        val token = runBlocking { server.signIn() }
        val body = """{"pickup":{"position":[51.5,-0.12]},"can_upsert_feedback":false}""".toRequestBody("application/json".toMediaType())
        val created = server.client(token).newCall(Request.Builder().url("https://${server.host()}/v6/orders").post(body).build())
            .execute().use { it.body!!.string() }
        val rideId = JsonParser.parseString(created).asJsonObject.getAsJsonObject("order").get("id").asString
        val store = ReduxStore(
            appStateOf(
                Screen.HomeScreen(
                    userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447700900123"))),
                    ordersState = OrdersState(listOf(Order(pickup = Place.Site(position = GeoPoint(51.5, -0.12)), id = rideId, can_upsert_feedback = false))),
                )
            ),
            appReducer, Action::class, null
        )
        attachOrderReducers(store, scope, server, token, DeviceInfoCollector(org.robolectric.RuntimeEnvironment.getApplication()))
        val cancellation: Middleware = OrderCancellationReducer()
        cancellation.attach(store)
        store.middlewares.add(OrderUpdate.Changed::class to cancellation)
        val sent = recordReducedActions(store)

        val patch = ending.toRequestBody("application/json".toMediaType())
        server.client(token).newCall(Request.Builder().url("https://${server.host()}/v6/orders/$rideId").patch(patch).build()).execute().close()
        store.onReceive(OrderSummary(arrayListOf(), arrayListOf(), 0))
        idleUntil { sent.any { it is OrderUpdate.Changed } }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        return rideId to sent
    }

    @Test
    fun aDriverNotFoundIsToldWithTheOrder() {
        val (rideId, sent) = terminate("""{"status":"cancelled","cancelled_by":"system","cancellation_reason":"driver_not_found"}""")
        val told = sent.filterIsInstance<HomeEvent.ShowDriverNowFound>().single()
        assertEquals(rideId, told.order.id)
        assertEquals(MessageText.Resource(R.string.order_cancelled_driver_not_found), told.popupAction.message.message)
    }

    @Test
    fun theUsersOwnCancellationIsNotTold() {
        val (_, sent) = terminate("""{"status":"cancelled","cancelled_by":"user","cancellation_reason":"driver_not_found"}""")
        assertEquals(emptyList<Action>(), sent.filterIsInstance<HomeEvent.ShowDriverNowFound>())
        assertEquals(emptyList<Action>(), sent.filterIsInstance<AccountAction.FetchUser>())
    }

    @Test
    fun anotherEndingFetchesTheUserAgain() {
        val (_, sent) = terminate("""{"status":"cancelled","cancelled_by":"driver"}""")
        assertEquals(listOf(AccountAction.FetchUser(false)), sent.filterIsInstance<AccountAction.FetchUser>())
        assertEquals(emptyList<Action>(), sent.filterIsInstance<HomeEvent.ShowDriverNowFound>())
    }
}
