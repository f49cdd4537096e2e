package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.EditRoutePointCell
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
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
 * An address typed into the catalog's destination is searched for on the stand-in backend's geo search (GET
 * geosearch/v6/autocomplete, through the sheet's RideCatalogStore), the catalog's search content (CatalogSearchView)
 * lists what it finds, and the row picked goes through the ride's LocationPickerMiddleware (SearchRequestHandler) and
 * RideCatalogReducer into the route as its destination.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = CatalogSearchPickTest.TestApp::class)
class CatalogSearchPickTest {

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
    fun anAddressFoundBySearchBecomesTheDestination() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val container = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(GeoSearchApiV6::class)] =
                Definition(singletonScope, emptyList()) { server.api("geosearch/v6/", GeoSearchApiV6::class.java) }
        }
        val store = app.store()

        val destinationCell = findById(container, R.id.catalog_route_point_1) as EditRoutePointCell
        destinationCell.editText.setText("downing")
        idleUntil { destination(store)?.searchState?.subState is SearchState.Results }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val results = destination(store)!!.searchState!!.subState as SearchState.Results
        assertEquals(listOf("10 Downing Street"), results.results.map { it.line1 })

        // The search content lists the place found; its row's cell picks it.
        // The list is fixed-size (setHasFixedSize): new rows wait for the window's next layout pass, which the
        // placeholder layouts' content-sized sheet gets from nothing else here.
        findById(container, R.id.catalog_search_content_results)!!.requestLayout()
        ShadowLooper.idleMainLooper()
        val row = cells(container).single { it.title == "10 Downing Street" }
        row.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val picked = destination(store)!!
        assertEquals("10 Downing Street", picked.siteTarget!!.site.line1)
        assertEquals("search", picked.siteTarget!!.site.came_from)
        assertEquals("10 Downing Street", picked.text)
        // The pickup, which holds an address, is selected next.
        assertEquals(true, store.state.getRideCatalog(RideContext.Default)!!.routeState.routePoints[0]!!.isSelected)
    }

    private fun destination(store: ReduxStore<AppState, Action>) =
        store.state.getRideCatalog(RideContext.Default)?.routeState?.routePoints?.get(1)

    private fun cells(view: View): List<Cell> = when (view) {
        is Cell -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }
}
