package unnamed

import android.widget.FrameLayout
import com.ixratia.app.RuntimeConfig
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer
import java.util.concurrent.TimeUnit

/**
 * The profile's saved favourites, through the app's own reducer and ProfileActionHandler on the stand-in backend: a
 * fetched user reloads them (GET favorite_locations) onto the home cell; a tap opens the edit form, a typed name sent
 * on back (PATCH favorite_locations/{id}) shows on the cell, and the delete (DELETE user/favorite_locations/{id})
 * empties it and closes the form.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = ProfileFavoriteEditTest.TestApp::class)
class ProfileFavoriteEditTest {

    class TestApp : StoreTestApp() {
        lateinit var initial: AppState
        override fun createStore(): ReduxStore<AppState, Action> = ReduxStore(initial, appReducer, Action::class, null)
    }

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        unnamed.idleUntil(done = done)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun aSavedFavouriteIsReloadedRenamedAndDeleted() {
        val token = runBlocking { server.signIn() }
        val users = server.api("v6/", ApiService2::class.java, token)
        val api = server.api("v6/", ApiService::class.java, token)
        val site = Place.Site(position = GeoPoint(51.5, -0.12), name = "Baker Street 221b", line1 = "221b Baker Street")
        runBlocking { api.createFavoriteLocation(AddFavoriteLocationBody(FavoriteType.HOME, null, null, site)) }
        val user = runBlocking { users.getUserDetails().user }
        val app = RuntimeEnvironment.getApplication() as TestApp
        app.initial = appStateOf(Screen.HomeScreen(userState = PaymentHolder(user), modalState = ScreenState5.PhotoFileState()))
            .copy(publicKeyState = PublicKeyState(null, UploadState.Uploaded("fp")))
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        PhoneNumbers.initPhoneUtil()
        declarePlayServicesVersion(app)
        val store = (app as RideScreenState3).store()
        val preferences = AppPreferences(app)
        val handler: Middleware = ProfileActionHandler(null, preferences, PassengerRepository(scope, users), FavoriteLocationsHandler(scope, api, users))
        handler.attach(store)
        store.middlewares.add(Action::class to handler)

        val registry = testRegistry { module ->
            module.definitions[DependencyKey.ByClass(ImageLoader::class)] = Definition(singletonScope, emptyList()) { ImageLoader(okhttp3.OkHttpClient(), app) }
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { preferences }
            module.definitions[DependencyKey.ByClass(RuntimeConfig::class)] = Definition(singletonScope, emptyList()) { RuntimeConfig() }
        }
        Factory.registry = registry
        SerializableTypeRegistry.component = Component(registry)
        val component = Component(registry)
        ScopedActivity.scope = component
        val activity = Robolectric.buildActivity(ScopedActivity::class.java).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        val container = FrameLayout(ScopedContext(activity, component)).also(activity::setContentView)
        HomeScreen(activity, null, container, component).show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // The fetched user reloads the saved favourites.
        store.onReceive(AccountAction.FetchUser(false))
        idleUntil { store.state.getOrderDetails()?.favorites?.isNotEmpty() == true }
        val saved = store.state.getOrderDetails()!!.favorites.single()
        val homeCell = container.findViewById<Cell>(R.id.profile_favorite_home)
        assertTrue(texts(homeCell).joinToString(" "), texts(homeCell).joinToString(" ").contains("Baker Street"))

        // Its cell opens the edit form; a typed name is sent on back and shows on the cell.
        homeCell.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(saved.id, store.state.getOrderTimeState()?.id)
        container.findViewById<EditTextCell>(R.id.favorite_location_edit_name).editText.setText("Grandma's")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        store.onReceive(EmptyContextHolder)
        idleUntil { store.state.getOrderDetails()?.favorites?.single()?.name == "Grandma's" && store.state.getOrderDetails()?.busyFavoriteIds.isNullOrEmpty() }
        assertEquals(null, store.state.getOrderTimeState())
        assertEquals("Grandma's", store.state.getOrderDetails()!!.favorites.single().name)
        assertTrue(texts(homeCell).joinToString(" "), texts(homeCell).joinToString(" ").contains("Grandma's"))

        // Opened again, the delete sheet's confirm deletes it: the form closes and the cell is unpicked.
        homeCell.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(saved.id, store.state.getOrderTimeState()?.id)
        store.onReceive(AccountAction.DeleteFavoriteLocation(saved.id))
        idleUntil { store.state.getOrderDetails()?.favorites?.isEmpty() == true }
        assertEquals(emptyList<BookingInfo>(), store.state.getOrderDetails()!!.favorites)
        assertEquals(null, store.state.getOrderTimeState())
        assertEquals(emptyList<BookingInfo>(), runBlocking { api.fetchFavoriteLocations().favorite_locations })
    }

    private fun texts(view: android.view.View): List<CharSequence> = when (view) {
        is android.widget.TextView -> listOf(view.text)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
