package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.RuntimeConfig
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer
import java.util.concurrent.TimeUnit

/**
 * The other cities' transit hubs from the home screen's catalog: the current city's sheet's "other cities" request
 * opens the catalog's modal (OtherCitiesTransitHubsViewHolder over CatalogSheet) with the stand-in backend's covered
 * countries and cities; a city's row opens that city's hubs sheet, and the hub picked there becomes the destination.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = OtherCitiesTransitHubsTest.TestApp::class)
class OtherCitiesTransitHubsTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val catalog = destinationCatalog()
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                subState = RideListItem.RideItem(RideState2(RideContext.Default, catalogState = catalog)),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun aCityPickedAmongTheOtherCitiesOffersItsHubsAndItsHubBecomesTheDestination() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val coverage = CoverageManager(
            app, server.api("v6/", ApiService2::class.java), server.api("geosearch/v6/", GeoSearchApiV6::class.java), RuntimeConfig(),
        )
        val home = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(CoverageManager::class)] = Definition(singletonScope, emptyList()) { coverage }
        }
        idleUntil { coverage.catalog.isNotEmpty() }
        val store = app.store()
        // The app's dispatcher (App sets it), which the rows send through.
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = store.onReceive(action)
        }

        // What the London sheet's "other cities" cell sends (TransitHubsSheet), for the destination's railway hubs.
        store.onReceive(CatalogEvent.RequestOtherCitiesTransitHubs(RideContext.Default, "railway_hub", "London", RoutePointType.POINT1))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // The modal lists each covered country under its title, then its cities.
        val list = findById(home, R.id.other_cities_transit_hubs_list) as RecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val titles = rows.map { row -> (row as? Cell ?: findById(row, R.id.other_cities_country_title) as Cell).title.toString() }
        assertEquals(listOf("United Kingdom", "London", "Manchester", "France", "Paris"), titles)

        // Manchester's row opens Manchester's railway hubs, without another "other cities" row.
        rows[2].performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val sheet = store.state.bottomSheetState as Action4.LocationPicker
        assertEquals("Manchester", sheet.currentCityName)
        assertEquals(listOf("Manchester, Piccadilly"), sheet.sites.map { it.name })
        assertEquals(false, sheet.showOtherCities)

        // The hub picked there (what its cell sends) becomes the destination,
        val piccadilly = sheet.sites.single()
        store.onReceive(RoutePoint.FromTransitHubsBottomSheet(RideContext.Default, sheet.pickingRoutPointType, piccadilly, SearchType.Railway))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(piccadilly.copy(came_from = "catalog"), store.state.getMapState(RideContext.Default)!!.previousConfirmationState!!.selectedItem!!.site)
        // and the catalog, with its other-cities modal, is gone from the state: the route is complete.
        assertNull(store.state.getRideCatalog(RideContext.Default))
    }
}
