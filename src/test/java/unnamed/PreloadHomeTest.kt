package unnamed

import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.auth.model.AuthenticationToken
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
import standin.backend.BackendServer
import java.lang.reflect.Proxy

/**
 * The start of a signed-in user: on the splash, the stored user's fetch (StartupReducer's FetchUser, run by
 * UserInteractionReducer as App attaches both) answers AuthActions.Completed, which asks for the preload, which the splash's PreloadReducer runs on the stand-in backend through the
 * preload interactor (PassengerDataSource); home then opens with the user's orders, tracking the active one.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = PreloadHomeTest.TestApp::class)
class PreloadHomeTest {

    /** The app store on the splash, with the start's reducer attached as App attaches it. */
    class TestApp : StoreTestApp(), AppComponent {
        val tokens by lazy { AuthTokenStore(this) }

        override fun createStore(): ReduxStore<AppState, Action> {
            val store = ReduxStore(appStateOf(Screen.SplashScreen2), appReducer, Action::class, null)
            val startupReducer = StartupReducer(tokens)
            startupReducer.attach(store)
            store.middlewares.add(StartupAction::class to startupReducer)
            return store
        }
    }

    private val server = BackendServer.start(0)
    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() {
        stopSingleScreenActivity(launch)
        server.stop()
    }

    private inline fun <reified T : Any> absent(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun aSignedInUsersStartOpensHomeWithThePreloadedOrders() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val token = runBlocking { server.signIn() }
        val ride = Order(pickup = Place.Site(position = GeoPoint(51.5237, -0.1585)), id = "new", can_upsert_feedback = false)
        // The user's ride on the stand-in, its chauffeur on the way (the stand-in dispatches none: the test sets it).
        val posted = standInOrder(token, "POST", "orders", json.encodeToString(Order.serializer(), ride))
        val created = standInOrder(token, "PATCH", "orders/${posted.id}", """{"status":"${Order.STATUS_ON_THE_WAY}"}""")
        // The signed-in user: an email (eligible), the token and the user stored as sign-in stores them.
        val users = server.api("v6/", ApiService2::class.java, token)
        server.client(token).newCall(Request.Builder().url("https://${server.host()}/v6/user")
            .patch("""{"user":{"email":"ann@example.com"}}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val user = runBlocking { users.getUserDetails().user }
        app.tokens.token = AuthenticationToken(null, null, token)
        app.tokens.store.save("ExtendedUser", ExtendedUser(user), ExtendedUser::class)
        val network = server.networkModule(app, token)
        val variations = VariationsInteractor(AppCoroutineScope, VariationsStorage(app), VariationsFetcher(network.passengerV1, absent()))
        val preload = PassengerDataSource(GooglePayReadiness(), AppCoroutineScope, network, AppPreferences(app), absent(), variations, keyManagerIgnoringErrors())

        launch = startSingleScreenActivity(app) { module ->
            module.definitions[DependencyKey.ByClass(PassengerDataSource::class)] = Definition(singletonScope, emptyList()) { preload }
        }
        val store = app.store()
        // App's start: the user fetch beside StartupReducer, then Started.
        val userFetch: Middleware = UserInteractionReducer(PassengerRepository(AppCoroutineScope, users))
        userFetch.attach(store)
        store.middlewares.add(AccountAction.FetchUser::class to userFetch)
        store.onReceive(StartupAction.Started)
        idleUntil { store.state.currentScreenState is Screen.HomeScreen }

        val home = store.state.currentScreenState as Screen.HomeScreen
        assertEquals(user.id, home.userState.user.id)
        assertEquals(listOf(created.id), home.ordersState.activeOrders.map { it.id })
        assertEquals(created.id, ((home.subState as RideListItem.RideItem).rideState.subState as OrderState.TrackingState).orderId)
    }

    private fun standInOrder(token: String, method: String, path: String, body: String): Order {
        val request = Request.Builder().url("https://${server.host()}/v6/$path")
            .method(method, body.toRequestBody("application/json".toMediaType())).build()
        return server.client(token).newCall(request).execute().use { json.decodeFromString(OrderResponse.serializer(), it.body!!.string()).order }
    }
}
