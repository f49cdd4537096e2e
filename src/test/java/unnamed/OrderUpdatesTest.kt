package unnamed

import android.app.Application
import com.google.gson.JsonParser
import com.ixratia.app.obj.User2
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer

// The home screen's orders as the app's store keeps them (OrderStateReducer2): the orders poll's summary through
// OrderActionReducer (finished orders fetched from the stand-in backend by the OrdersUpdater, then
// OrderUpdate.Changed), and the results of the requests on one order (ActionReducer3 hands them over): the rating
// of a finished ride from the rate sheet's state (OrderActionReducer2 sends it to the stand-in, which answers the
// rated order).
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application::class)
class OrderUpdatesTest {

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)
    private val site = Place.Site(position = GeoPoint(51.5237, -0.1585), name = "Baker Street")

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    private fun order(id: String, comment: String? = null) = Order(pickup = site, id = id, comment = comment, can_upsert_feedback = false)

    private fun storeWith(orders: OrdersState) = ReduxStore(
        appStateOf(Screen.HomeScreen(userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447700900123"))), ordersState = orders)),
        appReducer, Action::class, null
    )

    private fun createOrder(token: String, fields: String = ""): String {
        val body = """{"pickup":{"position":[51.5,-0.12]},"can_upsert_feedback":false$fields}""".toRequestBody("application/json".toMediaType())
        val created = server.client(token).newCall(Request.Builder().url("https://${server.host()}/v6/orders").post(body).build())
            .execute().use { it.body!!.string() }
        return JsonParser.parseString(created).asJsonObject.getAsJsonObject("order").get("id").asString
    }

    @Test
    fun thePollsSummaryFetchesTheFinishedOrdersAndDropsTheUnknownOnes() {
        val token = runBlocking { server.signIn() }
        val finishedId = createOrder(token)

        val store = storeWith(OrdersState(listOf(order(finishedId), order("gone")), listOf(order("gone").toTerminated())))
        val reducer: Middleware = OrderActionReducer(OrdersUpdater(scope, server.api("v6/", ApiService2::class.java, token)))
        reducer.attach(store)
        store.middlewares.add(FlowEvent::class to reducer)

        // The poll finds no active order any more: both are fetched, the one the server knows comes back finished.
        store.onReceive(OrderSummary(arrayListOf(), arrayListOf(), 0))
        idleUntil { store.state.entryState()!!.ordersState.activeOrders.isEmpty() }
        val orders = store.state.entryState()!!.ordersState
        assertEquals(emptyList<Order>(), orders.activeOrders)
        assertEquals(listOf(finishedId), orders.terminatedOrders.map { it.id })
    }

    @Test
    fun aChangedOrderReplacesItsCopyAndADeletedOneLeaves() {
        val store = storeWith(OrdersState(listOf(order("o1")), listOf(order("o0").toTerminated())))
        store.onReceive(OrderFlowEvent.ChangeCommentDone(RideContext.Default, order("o1", comment = "Gate 4")))
        store.onReceive(OrderFlowEvent.DeleteDone("o0"))
        ShadowLooper.idleMainLooper()
        val orders = store.state.entryState()!!.ordersState
        assertEquals("Gate 4", orders.activeOrders.single().comment)
        assertEquals(emptyList<TerminatedOrder>(), orders.terminatedOrders)
    }

    @Test
    fun ratingAFinishedRideSendsTheRatingAndKeepsTheRatedOrder() {
        val token = runBlocking { server.signIn() }
        val rideId = createOrder(token)
        // The ride is over on the stand-in (which takes feedback only then), with the note the driver had.
        val patch = """{"status":"done","comment":"Gate 4"}""".toRequestBody("application/json".toMediaType())
        server.client(token).newCall(Request.Builder().url("https://${server.host()}/v6/orders/$rideId").patch(patch).build()).execute().close()
        // The home screen's Rate modal rates the ride five stars.
        val rateState = RateState(order = RideHistorySectionTest.pastRide().let { it.copy(data = it.data.copy(id = rideId)) }, rateMode = RateJourneyMode.DEFAULT, selectedRating = 5)
        val store = ReduxStore(
            appStateOf(
                Screen.HomeScreen(
                    userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447700900123"))),
                    ordersState = OrdersState(emptyList(), listOf(order(rideId).toTerminated())),
                    modalState = ScreenState5.Rate(rateState),
                )
            ),
            appReducer, Action::class, null
        )
        val app = RuntimeEnvironment.getApplication()
        val orderActions = OrderActionsImpl(scope, server.api("v6/", ApiService2::class.java, token), server.api("v6/", ApiService::class.java, token), DeviceInfoCollector(app))
        val keys = keyManagerIgnoringErrors()
        val reducer: Middleware = OrderActionReducer2(orderActions, ShareOrderKeyInteractor(scope, server.api("v6/", ApiService::class.java, token), keys))
        reducer.attach(store)
        store.middlewares.add(OrderAction::class to reducer)

        // The rate sheet's submit: the rating is built from the Rate modal's state.
        store.onReceive(OrderAction.SendFeedback(NavigationRoute.Home, null, false))
        val rated = FullComment.from("Gate 4", null)
        idleUntil { store.state.entryState()!!.ordersState.terminatedOrders.single().fullComment == rated }
        // The stand-in answers the rated ride, which replaces its copy in the past orders.
        assertEquals(rated, store.state.entryState()!!.ordersState.terminatedOrders.single().fullComment)
    }
}
