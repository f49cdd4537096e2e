package unnamed

import com.ixratia.app.RuntimeConfig
import com.ixratia.app.obj.User2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.backend.BackendServer

/**
 * A route changed in the home screen's catalog asks for the services again: the hub picked for the destination becomes
 * a CatalogRouteAction (an AuthClient), on which the ride screen's ServicesMiddleware asks the stand-in backend for the
 * new route's services, and the ride's picker takes them.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = CatalogRouteServicesTest.TestApp::class)
class CatalogRouteServicesTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                subState = RideListItem.RideItem(RideState2(RideContext.Default, catalogState = destinationCatalog())),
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
    fun aDestinationPickedInTheCatalogAsksForTheRoutesServices() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val token = runBlocking { server.signIn() }
        val coverage = CoverageManager(
            app, server.api("v6/", ApiService2::class.java), server.api("geosearch/v6/", GeoSearchApiV6::class.java), RuntimeConfig(),
        )
        showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(CoverageManager::class)] = Definition(singletonScope, emptyList()) { coverage }
            module.definitions[DependencyKey.ByClass(V8Api::class)] = Definition(singletonScope, emptyList()) { server.api("v8/", V8Api::class.java, token) }
        }
        val store = app.store()

        val paddington = Place.Site(position = GeoPoint(51.5154, -0.1755), name = "London, Paddington", type = "railway_hub", line1 = "Praed Street")
        store.onReceive(RoutePoint.FromTransitHubsBottomSheet(RideContext.Default, RoutePointType.POINT1, paddington, SearchType.Railway))
        idleUntil { store.state.getServicePickerState(RideContext.Default)?.services?.isNotEmpty() == true }
        assertEquals(listOf("london-business", "london-first", "london-van"),
            store.state.getServicePickerState(RideContext.Default)!!.services.map { it.service.id })
    }
}
