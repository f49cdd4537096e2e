package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDateTime
import standin.backend.BackendServer

/**
 * A ride confirm refused for the account's debt opens the debt sheet: the ride screen's PaymentErrorHandler (bound by
 * RideScreen2) keeps the error and reloads the user (AccountAction.FetchUser); the profile's ProfileActionHandler
 * fetches it from the stand-in backend, where the user owes, and once it is back (ProfileAction.Fetched) the handler
 * sends the pay-debt sheet, which confirms the ride again once the debt is paid. A confirm refused for too early a
 * pickup (wrong_pickup_at) shows the early-pickup alert, whose accept books the server's time and confirms again.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = OrderDebtErrorTest.TestApp::class)
class OrderDebtErrorTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> =
            ReduxStore(appStateOf(bookedRideScreen("pm1")), appReducer, Action::class, null)
    }

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
        forgetDefaultStore()
    }

    @Test
    fun aConfirmRefusedForDebtOpensTheDebtSheet() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val token = runBlocking { server.signIn() }
        server.owe(token, "GBP", 12.5, "pm1")
        val store = app.store()
        val seen = mutableListOf<Action>()
        recordMiddlewareActions(store, seen)
        val preferences = AppPreferences(app)
        val users = server.api("v6/", ApiService2::class.java, token)
        val profile: Middleware = ProfileActionHandler(
            null, preferences, PassengerRepository(scope, users),
            FavoriteLocationsHandler(scope, server.api("v6/", ApiService::class.java, token), users),
        )
        profile.attach(store)
        store.middlewares.add(Action::class to profile)
        showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { preferences }
        }
        ShadowLooper.idleMainLooper()
        seen.clear()

        // The server refuses the ride's confirm: the account owes.
        val refusal = WheelyApiError.Struct(
            NullableStatusCode(422),
            WheelyApiErrorModel("accept_debt_error", null, mapOf("accept_debt_error" to listOf("debt"))),
        )
        val analytics = OrderConfirmationAnalyticsData(null, SearchType.Home, SearchType.Home, "Business", false, false, false)
        store.onReceive(OrderFlowEvent.OrderConfirmError("pm1", refusal, RideContext.Default, analytics))
        idleUntil { seen.any { it is MainScreenAction.PayDebtSheet } }

        assertTrue("$seen", seen.contains(AccountAction.FetchUser(false)))
        val fetched = seen.filterIsInstance<ProfileAction.Fetched>().first()
        assertTrue(fetched.extendedUser.user.hasDebt())
        val sheet = seen.filterIsInstance<MainScreenAction.PayDebtSheet>().single()
        assertEquals(ScreenAction4.CheckOrder(RideContext.Default, null), sheet.doAfterSuccess)
        assertEquals(RideContext.Default, sheet.context)

        // A confirm refused for too early a pickup offers the server's time (09:00Z at +03:00); accepting it books
        // the ride at that time and confirms it again.
        seen.clear()
        val early = WheelyApiError.Struct(
            NullableStatusCode(422),
            WheelyApiErrorModel(errors = mapOf("wrong_pickup_at" to listOf("early")), new_pickup_at = "2030-01-01T09:00:00Z", utc_offset = 10800.0),
        )
        store.onReceive(OrderFlowEvent.OrderConfirmError("pm1", early, RideContext.Default, analytics))
        val alert = store.state.popupState as PopupState.TwoButtons
        store.onReceive(alert.primary.action)
        assertEquals(ArrivalTime(LocalDateTime.of(2030, 1, 1, 12, 0)), store.state.getRideStateAsActive(RideContext.Default)?.pickupTime)
        assertTrue("$seen", seen.contains(ScreenAction4.CheckOrder(RideContext.Default, null)))
    }
}
