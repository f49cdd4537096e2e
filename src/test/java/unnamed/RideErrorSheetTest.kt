package unnamed

import com.ixratia.app.obj.User2
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.wheely.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer

/**
 * The ride's error sheet: the pickup moved to a place no served city covers makes the ride screen's ServicesMiddleware
 * ask the stand-in backend for its services, which fails with no coverage; the ride screen shows the error sheet in
 * place of the pickup's, and keeps it while the services are asked again.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = RideErrorSheetTest.TestApp::class)
class RideErrorSheetTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                subState = RideListItem.RideItem(RideState2(RideContext.Default)),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)

    @After
    fun stop() {
        server.stop()
        forgetDefaultStore()
    }

    @Test
    fun aPickupWithNoCoverageShowsTheErrorSheet() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val token = runBlocking { server.signIn() }
        val home = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(V8Api::class)] = Definition(singletonScope, emptyList()) { server.api("v8/", V8Api::class.java, token) }
        }
        val store = app.store()
        assertNull(findById(home, R.id.error_sheet_header))

        // The middle of the North Sea: no served city covers it.
        val nowhere = Place.Site(position = GeoPoint(56.0, 3.0))
        store.onReceive(MapMovement.MapSiteMovement(RideContext.Default, nowhere.position, false, SearchOrigin.RegularOrigin(nowhere)))
        idleUntil { findById(home, R.id.error_sheet_header) != null }

        val header = findById(home, R.id.error_sheet_header) as LargeCell
        assertEquals(home.context.getString(R.string.error_sheet_no_coverage_title), header.title.toString())
        // its actions, each with its icon: the last one the airport pickup
        val airport = findById(home, R.id.error_sheet_secondary_action) as MediumCell
        assertEquals(home.context.getString(R.string.error_sheet_airport_pickup_rebranded), airport.title.toString())
        assertTrue(airport.rightIcon != null)
        // The reload keeps the reason, so the sheet stays.
        store.onReceive(ServiceState.Loading(RideContext.Default))
        ShadowLooper.idleMainLooper()
        assertEquals(header, findById(home, R.id.error_sheet_header))
    }
}
