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
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer
import java.util.concurrent.TimeUnit

// The active orders poll (PollOrdersMiddleware) on a signed-in home screen's store, as App attaches it beside
// OrderActionReducer: the app's start loads the active orders from the stand-in backend (GET orders?filter=active),
// and 4 s after each answer it loads them again, so a ride the server finished moves to the past orders.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application::class)
class PollOrdersTest {

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    private fun homeStore(email: String?) = ReduxStore(
        appStateOf(Screen.HomeScreen(userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447700900123"), email = email)))),
        appReducer, Action::class, null
    )

    private fun attachPoll(store: ReduxStore<AppState, Action>, interactor: ActiveOrdersInteractor) {
        val poll: Middleware = PollOrdersMiddleware(interactor)
        poll.attach(store)
        store.middlewares.add(Action::class to poll)
    }

    private fun call(token: String, verb: String, path: String, body: String?): String =
        server.client(token).newCall(
            Request.Builder().url("https://${server.host()}/v6/$path")
                .method(verb, body?.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    @Test
    fun theStartLoadsTheActiveOrdersAndTheNextTickSeesARideFinish() {
        val token = runBlocking { server.signIn() }
        val created = call(token, "POST", "orders", """{"pickup":{"position":[51.5,-0.12]},"can_upsert_feedback":false}""")
        val rideId = JsonParser.parseString(created).asJsonObject.getAsJsonObject("order").get("id").asString
        val passengerApi = server.api("v6/", ApiService2::class.java, token)
        val store = homeStore("ann@example.com")
        val ordersReducer: Middleware = OrderActionReducer(OrdersUpdater(scope, passengerApi))
        ordersReducer.attach(store)
        store.middlewares.add(FlowEvent::class to ordersReducer)
        attachPoll(store, PassengerOrdersPresenter(scope, passengerApi))

        store.onReceive(AppLifecycleAction.Started)
        idleUntil { store.state.entryState()!!.ordersState.activeOrders.isNotEmpty() }
        assertEquals(listOf(rideId), store.state.entryState()!!.ordersState.activeOrders.map { it.id })

        // The server finishes the ride; the poll's next tick, 4 s on, finds it gone and fetches it finished.
        call(token, "PATCH", "orders/$rideId", """{"status":"done"}""")
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        idleUntil { store.state.entryState()!!.ordersState.activeOrders.isEmpty() }
        assertEquals(emptyList<Order>(), store.state.entryState()!!.ordersState.activeOrders)
        assertEquals(listOf(rideId), store.state.entryState()!!.ordersState.terminatedOrders.map { it.id })
    }

    @Test
    fun aRestrictedUserIsNotPolledOnStartAndLoggingOutStopsTheTicks() {
        val token = runBlocking { server.signIn() }
        val presenter = PassengerOrdersPresenter(scope, server.api("v6/", ApiService2::class.java, token))
        var loads = 0
        val counting = object : ActiveOrdersInteractor {
            override fun dismiss() = presenter.dismiss()
            override fun load(strategy: (kotlin.Result<OrderCollection>) -> Unit) {
                loads++
                presenter.load(strategy)
            }
        }
        // A user without an email (whom the app's start would send to onboarding) is not polled when the app starts.
        val store = homeStore(email = null)
        val seen = mutableListOf<Action>()
        recordMiddlewareActions(store, seen)
        attachPoll(store, counting)
        store.onReceive(AppLifecycleAction.Started)
        ShadowLooper.idleMainLooper()
        assertEquals(0, loads)

        // A reload asks at once whatever the user; each answer schedules the next tick, one tick pending at most.
        val answers = { seen.count { it == PollingAction.Resume } }
        store.onReceive(OrdersAction.Reload)
        idleUntil { answers() == 1 }
        store.onReceive(OrdersAction.Reload)
        idleUntil { answers() == 2 }
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        idleUntil { answers() == 3 }
        assertEquals(3, loads)
        // The log out cancels the tick the last answer scheduled.
        store.onReceive(AccountAction.Logout(byUser = true))
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        assertEquals(3, loads)
    }
}
