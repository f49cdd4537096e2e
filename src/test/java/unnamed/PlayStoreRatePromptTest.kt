package unnamed

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.backend.BackendServer

// The store rating prompt (PlayStoreMiddleware, on the app store as App attaches it): a ride rated high asks the
// passenger to rate the app in the Play Store, at most once per period, only online and with the Play Store installed.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application::class)
class PlayStoreRatePromptTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(app)
    private val scope = CoroutineScope(Dispatchers.Main)
    private var server: BackendServer? = null
    private val user = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447700900123")))

    @Before
    fun deviceOnlineWithPlayStore() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val listing = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixratia.wheely"))
            .setPackage("com.android.vending")
        shadowOf(app.packageManager).addResolveInfoForIntent(listing, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })
    }

    @After
    fun stop() {
        scope.cancel()
        server?.stop()
    }

    private fun storeWith(screen: Screen): ReduxStore<AppState, Action> {
        val store = ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        val playStore: Middleware = PlayStoreMiddleware(app, preferences)
        playStore.attach(store)
        store.middlewares.add(RideRatingAction::class to playStore)
        return store
    }

    @Test
    fun ratingARideFiveStarsAsksForAStoreRatingThatOpensThePlayStore() {
        val server = BackendServer.start(0).also { server = it }
        val token = runBlocking { server.signIn() }
        val body = """{"pickup":{"position":[51.5,-0.12]},"can_upsert_feedback":false}""".toRequestBody("application/json".toMediaType())
        val created = server.client(token).newCall(Request.Builder().url("https://${server.host()}/v6/orders").post(body).build())
            .execute().use { it.body!!.string() }
        val rideId = JsonParser.parseString(created).asJsonObject.getAsJsonObject("order").get("id").asString
        val done = """{"status":"done"}""".toRequestBody("application/json".toMediaType())
        server.client(token).newCall(Request.Builder().url("https://${server.host()}/v6/orders/$rideId").patch(done).build()).execute().close()
        // The home screen's Rate modal rates the finished ride five stars, and the rate sheet's submit sends it.
        val rateState = RateState(order = RideHistorySectionTest.pastRide().let { it.copy(data = it.data.copy(id = rideId)) }, rateMode = RateJourneyMode.DEFAULT, selectedRating = 5)
        val store = storeWith(
            Screen.HomeScreen(
                userState = user,
                ordersState = OrdersState(emptyList(), listOf(Order(pickup = Place.Site(position = GeoPoint(51.5, -0.12)), id = rideId, can_upsert_feedback = false).toTerminated())),
                modalState = ScreenState5.Rate(rateState),
            )
        )
        val orderActions = OrderActionsImpl(scope, server.api("v6/", ApiService2::class.java, token), server.api("v6/", ApiService::class.java, token), DeviceInfoCollector(app))
        val orders: Middleware = OrderActionReducer2(orderActions, ShareOrderKeyInteractor(scope, server.api("v6/", ApiService::class.java, token), keyManagerIgnoringErrors()))
        orders.attach(store)
        store.middlewares.add(OrderAction::class to orders)

        store.onReceive(OrderAction.SendFeedback(NavigationRoute.Home, null, false))
        idleUntil { store.state.popupState != null }
        val dialog = store.state.popupState as PopupState.TwoButtons
        assertEquals(MessageText.Resource(com.ixratia.wheely.R.string.play_rate_dialog_title), dialog.message.title)
        assertEquals(DeepLinkAction.StartPlayMarket, dialog.primary.action)
        assertNotNull(preferences.playRatePromptedTime)
    }

    @Test
    fun noPromptBelowFourAndAHalfStarsWithinThePeriodOfflineOrWithoutThePlayStore() {
        val store = storeWith(Screen.HomeScreen(userState = user))
        store.onReceive(RideRatingAction.CheckForPlayStoreRate(4))
        ShadowLooper.idleMainLooper()
        assertNull(store.state.popupState)

        // Asked two months ago: not again yet. Four months ago: asked again.
        val day = 24L * 60 * 60 * 1000
        preferences.playRatePromptedTime = System.currentTimeMillis() - 61 * day
        store.onReceive(RideRatingAction.CheckForPlayStoreRate(5))
        ShadowLooper.idleMainLooper()
        assertNull(store.state.popupState)
        preferences.playRatePromptedTime = System.currentTimeMillis() - 122 * day
        store.onReceive(RideRatingAction.CheckForPlayStoreRate(5))
        ShadowLooper.idleMainLooper()
        assertNotNull(store.state.popupState)

        // Offline, or with no Play Store installed, the prompt is not shown and the period does not restart.
        val offline = storeWith(Screen.HomeScreen(userState = user))
        preferences.playRatePromptedTime = null
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        offline.onReceive(RideRatingAction.CheckForPlayStoreRate(5))
        ShadowLooper.idleMainLooper()
        assertNull(offline.state.popupState)
        shadowOf(app.packageManager).removeResolveInfosForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixratia.wheely"))
                .setPackage("com.android.vending"),
            "com.android.vending",
        )
        deviceOnlineOnly()
        offline.onReceive(RideRatingAction.CheckForPlayStoreRate(5))
        ShadowLooper.idleMainLooper()
        assertNull(offline.state.popupState)
        assertNull(preferences.playRatePromptedTime)
    }

    private fun deviceOnlineOnly() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }
}
