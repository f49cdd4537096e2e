package unnamed

import com.google.gson.JsonParser
import com.ixratia.app.obj.MembershipLevel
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
import standin.backend.BackendServer

// The home screen's attach (HomeEvent.NotifyHomeAttached) through the app store's readers, attached as App attaches
// them: ProfileActionHandler fetches the user, MembershipActionReducer the membership details, TemperatureUnitReducer
// the home preferences, and RatingReducer resends a rating stored while the ride was rated, all on the stand-in.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = HomeAttachTest.TestApp::class)
class HomeAttachTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> =
            ReduxStore(appStateOf(Screen.HomeScreen(userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447700900123"))))), appReducer, Action::class, null)
    }

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
        forgetDefaultStore()
    }

    private fun attach(store: ReduxStore<AppState, Action>, middleware: Middleware) {
        middleware.attach(store)
        store.middlewares.add(Action::class to middleware)
    }

    @Test
    fun theAttachedHomeLoadsTheUserMembershipAndPreferencesAndResendsAStoredRating() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val token = runBlocking { server.signIn() }
        server.enroll(token, "member", 3)
        val temperature = Preference(
            key = "temperature", selected_option_key = "w", icon = null, title = "Cabin temperature",
            options = listOf(PreferenceOption("c", null, "Cool", "Cool", null), PreferenceOption("w", null, "Warm", "Warm", null)),
        )
        val v6 = server.api("v6/", ApiService::class.java, token)
        runBlocking { v6.updatePreferences(UpdatePreferencesBody(listOf(temperature))) }
        // A rating of a finished ride, kept when its sending failed.
        val body = """{"pickup":{"position":[51.5,-0.12]},"can_upsert_feedback":false}""".toRequestBody("application/json".toMediaType())
        val created = server.client(token).newCall(Request.Builder().url("https://${server.host()}/v6/orders").post(body).build())
            .execute().use { it.body!!.string() }
        val rideId = JsonParser.parseString(created).asJsonObject.getAsJsonObject("order").get("id").asString
        val done = """{"status":"done"}""".toRequestBody("application/json".toMediaType())
        server.client(token).newCall(Request.Builder().url("https://${server.host()}/v6/orders/$rideId").patch(done).build()).execute().close()
        val ratings = RatingRepository(RatingStorage(KeyValueDatabase(app)))
        ratings.save(listOf(FeedbackRecord(rideId, 5, "", null, false, null, false, null)))

        prepareAppForHomeScreen(app)
        val store = app.store()
        val users = server.api("v6/", ApiService2::class.java, token)
        val preferences = AppPreferences(app)
        attach(store, ProfileActionHandler(null, preferences, PassengerRepository(scope, users), FavoriteLocationsHandler(scope, v6, users)))
        attach(store, MembershipActionReducer(MembershipDetailsInteractor(AppCoroutineScope, server.api("passenger/v1/", ApiService::class.java, token))))
        attach(store, TemperatureUnitReducer(FavoriteLocationsController(scope, v6)))
        attach(store, RatingReducer(ratings))
        attachOrderReducers(store, scope, server, token, DeviceInfoCollector(app))
        val seen = mutableListOf<Action>()
        recordMiddlewareActions(store, seen)

        showHomeScreen(app)
        val loaded = listOf(ProfileAction.Fetched::class, MembershipDetailsLoad.Finished::class, PreferenceUpdateState.PreferencesLoaded::class,
            OrderFlowEvent.SendFeedbackDone::class)
        idleUntil { loaded.all { kind -> seen.any(kind::isInstance) } }

        assertEquals(1, seen.count { it == HomeEvent.NotifyHomeAttached })
        assertEquals(runBlocking { users.getUserDetails().user.id }, preferences.userId)
        val details = seen.filterIsInstance<MembershipDetailsLoad.Finished>().single().details
        assertEquals(MembershipLevel.MEMBER, details.level)
        assertEquals(listOf("w"), (store.state.currentScreenState as Screen.HomeScreen).preferences.preferences?.map { it.selected_option_key })
        assertEquals(emptyList<FeedbackRecord>(), ratings.load())
    }
}
