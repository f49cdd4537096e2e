package unnamed

import android.widget.FrameLayout
import com.ixratia.app.RuntimeConfig
import com.ixratia.uilib.components.Cell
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
 * The profile's home favourite, through the app's own reducer and ProfileActionHandler: a tap on the unpicked home cell
 * opens the add modal for a home, a query typed in its search shows the stand-in's address (GET autocomplete) as a row,
 * and the row picked is confirmed, sent to the stand-in backend (POST favorite_locations) and shown on the home cell,
 * the modal closed.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = ProfileFavoriteSaveTest.TestApp::class)
class ProfileFavoriteSaveTest {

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

    @Test
    fun aPlacePickedForHomeIsSavedAndShownOnTheProfile() {
        val token = runBlocking { server.signIn() }
        val users = server.api("v6/", ApiService2::class.java, token)
        val user = runBlocking { users.getUserDetails().user }
        val app = RuntimeEnvironment.getApplication() as TestApp
        // The favourites' requests go with the user's uploaded key fingerprint.
        app.initial = appStateOf(Screen.HomeScreen(userState = PaymentHolder(user), modalState = ScreenState5.PhotoFileState()))
            .copy(publicKeyState = PublicKeyState(null, UploadState.Uploaded("fp")))
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        PhoneNumbers.initPhoneUtil()
        declarePlayServicesVersion(app)
        val store = (app as RideScreenState3).store()
        val preferences = AppPreferences(app)
        val handler: Middleware = ProfileActionHandler(null, preferences, PassengerRepository(scope, users),
            FavoriteLocationsHandler(scope, server.api("v6/", ApiService::class.java, token), users))
        handler.attach(store)
        store.middlewares.add(Action::class to handler)

        val registry = testRegistry { module ->
            module.definitions[DependencyKey.ByClass(SiteFormatter::class)] = Definition(singletonScope, emptyList()) { SiteTitles }
            module.definitions[DependencyKey.ByClass(ImageLoader::class)] = Definition(singletonScope, emptyList()) { ImageLoader(okhttp3.OkHttpClient(), app) }
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { preferences }
            module.definitions[DependencyKey.ByClass(RuntimeConfig::class)] = Definition(singletonScope, emptyList()) { RuntimeConfig() }
            module.definitions[DependencyKey.ByClass(GeoSearchApiV6::class)] = Definition(singletonScope, emptyList()) { server.api("geosearch/v6/", GeoSearchApiV6::class.java, token) }
            module.definitions[DependencyKey.ByClass(CoverageManager::class)] = Definition(singletonScope, emptyList()) {
                CoverageManager(app, users, server.api("", GeoSearchApi::class.java, token), RuntimeConfig())
            }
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

        container.findViewById<Cell>(R.id.profile_favorite_home).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val modal = store.state.getOrderDriverState()
        assertEquals(FavoriteType.HOME, modal?.type)
        assertTrue(modal?.subState is FavoriteCatalogState)

        // Typed into the open home modal's search, the stand-in's address shows as a result row; picked, the picker
        // confirms it (a bookable place without sub-sites: SiteSelectorCommand.OpenSiteSelector), which saves it.
        container.findViewById<android.widget.EditText>(R.id.favorite_catalog_input).setText("Baker")
        // The search content shows once the query is typed; its rows once the stand-in answers.
        fun rows() = container.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.favorite_catalog_search_content_results)
        val shownBy = System.currentTimeMillis() + 10_000
        while ((rows()?.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < shownBy) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val rows = rows()
        assertTrue(store.state.getOrderDriverState().toString(), (rows?.adapter?.itemCount ?: 0) > 0)
        val exactly = android.view.View.MeasureSpec.EXACTLY
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, exactly), android.view.View.MeasureSpec.makeMeasureSpec(2000, exactly))
        rows.layout(0, 0, 1000, 2000)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).joinToString(" "), texts(row).joinToString(" ").contains("221b Baker Street"))
        row.findViewById<Cell>(R.id.catalog_site_cell).performClick()
        idleUntil { !store.state.getOrderDetails()?.favorites.isNullOrEmpty() }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // The add modal closed once the place was sent.
        assertEquals(null, store.state.getOrderDriverState())
        // The id is the one the stand-in backend gave the favourite it saved.
        val favorite = store.state.getOrderDetails()!!.favorites.single()
        assertTrue(favorite.id.isNotBlank())
        assertEquals(FavoriteType.HOME, favorite.type)
        assertEquals("221b Baker Street", favorite.location.line1)
        val homeCell = container.findViewById<Cell>(R.id.profile_favorite_home)
        val shown = texts(homeCell).joinToString(" ")
        assertTrue(shown, shown.contains("Baker Street"))
    }

    private fun texts(view: android.view.View): List<CharSequence> = when (view) {
        is android.widget.TextView -> listOf(view.text)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
