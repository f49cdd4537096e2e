package unnamed

import com.ixratia.app.obj.User2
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
import standin.backend.BackendServer

// The home preferences' middleware (TemperatureUnitReducer, attached as App attaches it over the registry's
// FavoriteLocationsController): an option chosen in the preferences modal (PreferencesFeature.select, the modal's
// own path) is sent to the stand-in (PUT preferences) and its success reaches the home screen's preferences; a refusal
// gives the option back and, while the modal shows, its error.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = HomePreferencesUpdateTest.TestApp::class)
class HomePreferencesUpdateTest {

    class TestApp : StoreTestApp() {
        var held: List<Preference>? = null
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                preferences = HomePreferencesState(isLoading = false, preferences = held),
                modalState = ScreenState5.Preferences,
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)
    private val temperature = Preference(
        key = "temperature", selected_option_key = "c", icon = null, title = "Cabin temperature",
        options = listOf(PreferenceOption("c", null, "Cool", "Cool", null), PreferenceOption("w", null, "Warm", "Warm", null)),
    )

    @After
    fun stop() {
        scope.cancel()
        server.stop()
        forgetDefaultStore()
    }

    private fun storeWith(held: List<Preference>?, token: String): Pair<ReduxStore<AppState, Action>, MutableList<Action>> {
        val app = RuntimeEnvironment.getApplication() as TestApp
        app.held = held
        val store = app.store()
        val seen = mutableListOf<Action>()
        recordMiddlewareActions(store, seen)
        val homePreferences: Middleware =
            TemperatureUnitReducer(FavoriteLocationsController(scope, server.api("v6/", ApiService::class.java, token)))
        homePreferences.attach(store)
        store.middlewares.add(Action::class to homePreferences)
        return store to seen
    }

    @Test
    fun aChosenOptionIsSentToTheServer() {
        val token = runBlocking { server.signIn() }
        val (store, seen) = storeWith(listOf(temperature), token)

        PreferencesFeature(store, scope).select("w", "temperature")
        idleUntil { seen.any { it == PreferenceUpdateState.UpdatePreferenceSuccess || it is ScreenAction.Failed } }

        assertTrue("$seen", PreferenceUpdateState.UpdatePreferenceSuccess in seen)
        val stored = runBlocking {
            server.api("v6/", ApiService::class.java, token).fetchPreferences("celsius", GeoPoint(51.5237, -0.1585)).results
        }
        assertEquals(listOf("w"), stored.map { it.selected_option_key })
        ShadowLooper.idleMainLooper()
        assertEquals(false, (store.state.currentScreenState as Screen.HomeScreen).preferences.isLoading)
    }

    @Test
    fun theChosenOptionIsStillHeldAfterItsSuccess() {
        val token = runBlocking { server.signIn() }
        val (store, seen) = storeWith(listOf(temperature), token)

        PreferencesFeature(store, scope).select("w", "temperature")
        idleUntil { seen.any { it == PreferenceUpdateState.UpdatePreferenceSuccess || it is ScreenAction.Failed } }
        ShadowLooper.idleMainLooper()

        val held = (store.state.currentScreenState as Screen.HomeScreen).preferences.preferences
        assertEquals(listOf("w"), held?.map { it.selected_option_key })
    }

    @Test
    fun aRefusedUpdateGivesTheOptionBackAndShowsTheError() {
        // No token: the stand-in refuses the update.
        val (store, seen) = storeWith(listOf(temperature), "")

        PreferencesFeature(store, scope).select("w", "temperature")
        idleUntil { seen.any { it is ScreenAction.Failed } }
        ShadowLooper.idleMainLooper()

        assertTrue("$seen", PreferenceUpdateState.UpdatePreferenceError(temperature) in seen)
        val failed = seen.filterIsInstance<ScreenAction.Failed>().single()
        // The modal shows: the failure is shown as the error result.
        assertTrue("$seen", errorResult(failed.error) in seen)
        val held = (store.state.currentScreenState as Screen.HomeScreen).preferences.preferences
        assertEquals(listOf("c"), held?.map { it.selected_option_key })
    }

    @Test
    fun withNoPreferencesHeldNothingIsSent() {
        val token = runBlocking { server.signIn() }
        val (store, seen) = storeWith(null, token)

        PreferencesFeature(store, scope).select("w", "temperature")
        ShadowLooper.idleMainLooper()

        assertTrue("$seen", PreferenceUpdateState.PreferencesUnavailable in seen)
        assertTrue("$seen", seen.none { it == PreferenceUpdateState.UpdatePreferenceSuccess || it is ScreenAction.Failed })
        val stored = runBlocking {
            server.api("v6/", ApiService::class.java, token).fetchPreferences("celsius", GeoPoint(51.5237, -0.1585)).results
        }
        assertEquals(emptyList<Preference>(), stored)
    }
}
