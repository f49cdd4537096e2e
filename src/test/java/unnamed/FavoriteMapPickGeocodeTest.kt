package unnamed

import android.widget.FrameLayout
import com.ixratia.app.RuntimeConfig
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib2.components.BigButton
import com.ixratia.uilib2.components.LargeCell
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

/**
 * The favourite's map pick: opened from the profile's home favourite on a point with no site, it asks the stand-in's
 * geo search for the address there (PickOnMapGeocoderMiddleware, GET geosearch/v6/reverse_geocode), shows it, and its
 * confirm, enabled once the address is found, sends the site found as the map's selection.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = FavoriteMapPickGeocodeTest.TestApp::class)
class FavoriteMapPickGeocodeTest {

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
        forgetDefaultStore()
    }

    @Test
    fun theFavouritesMapPickConfirmsTheAddressAtItsCentre() {
        val token = runBlocking { server.signIn() }
        val users = server.api("v6/", ApiService2::class.java, token)
        val user = runBlocking { users.getUserDetails().user }
        val app = RuntimeEnvironment.getApplication() as TestApp
        app.initial = appStateOf(Screen.HomeScreen(userState = PaymentHolder(user), modalState = ScreenState5.PhotoFileState()))
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        declarePlayServicesVersion(app)
        val store = app.store()
        val seen = mutableListOf<Action>()
        recordMiddlewareActions(store, seen)
        val registry = testRegistry { module ->
            module.definitions[DependencyKey.ByClass(SiteFormatter::class)] = Definition(singletonScope, emptyList()) { SiteTitles }
            module.definitions[DependencyKey.ByClass(ImageLoader::class)] = Definition(singletonScope, emptyList()) { ImageLoader(okhttp3.OkHttpClient(), app) }
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(app) }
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
        ShadowLooper.idleMainLooper()
        container.findViewById<Cell>(R.id.profile_favorite_home).performClick()
        ShadowLooper.idleMainLooper()

        // The search's choose-on-map row, on a point with no site yet.
        store.onReceive(LocationPickerEvent.OpenPickFromMap(GeoPoint(51.5237, -0.1585), FavoriteCatalogMappers.Add))
        fun confirm() = container.findViewById<BigButton>(R.id.location_picker_sheet_select)
        idleUntil { confirm()?.isEnabled == true }

        assertEquals("221b Baker Street", container.findViewById<LargeCell>(R.id.location_picker_sheet_address).title.toString())
        confirm().performClick()
        ShadowLooper.idleMainLooper()
        val picked = seen.filterIsInstance<LocationSelection.SelectFromMap>().single()
        assertEquals("221b Baker Street", picked.siteTarget.site.line1)
        assertTrue(seen.contains(PickOnMapAction.WaitingForBounds(GeoPoint(51.5237, -0.1585))))
    }
}
