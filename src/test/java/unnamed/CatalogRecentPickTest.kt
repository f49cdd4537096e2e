package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.wheely.R
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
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
 * The catalog's regular content lists the user's favourites and the places of their rides (RegularCatalogContent,
 * CatalogStateCollector); a recent place tapped is looked up around on the stand-in backend's geo search (GET
 * geosearch/v6/reverse_geocode, through the ride's LocationPickerMiddleware) and, with no zones there, becomes the
 * selected point as it was picked. The row of the place being resolved is marked, and a favourite being resolved is
 * named under the rows (the breadcrumb).
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = CatalogRecentPickTest.TestApp::class)
class CatalogRecentPickTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val bakerStreet = SearchOrigin.RegularOrigin(Place.Site(position = GeoPoint(51.5237, -0.1585), line1 = "221b Baker Street"))
            val catalog = destinationCatalog(bakerStreet.site)
            val ride = Order(pickup = bakerStreet.site, dropoff = downing, id = "7", can_upsert_feedback = false)
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456")), favorites = listOf(home)),
                ordersState = OrdersState(listOf(ride)),
                subState = RideListItem.RideItem(RideState2(RideContext.Default, catalogState = catalog)),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)

    private val container by lazy {
        prepareAppForHomeScreen(RuntimeEnvironment.getApplication() as TestApp)
        showHomeScreen(RuntimeEnvironment.getApplication() as TestApp) { module ->
            module.definitions[DependencyKey.ByClass(GeoSearchApiV6::class)] =
                Definition(singletonScope, emptyList()) { server.api("geosearch/v6/", GeoSearchApiV6::class.java) }
        }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aRecentPlaceTappedBecomesTheDestination() {
        container
        val store = (RuntimeEnvironment.getApplication() as TestApp).store()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // The favourite first, then the ride's places that have an address.
        assertEquals(listOf("Home", "10 Downing Street"), cells(container).map { it.title })
        cells(container).single { it.title == "10 Downing Street" }.performClick()
        idleUntil { destination(store) != null }

        val picked = destination(store)!!.site
        assertEquals("10 Downing Street", picked.line1)
        assertEquals(GeoPoint(51.5034, -0.1276), picked.position)
        assertEquals("catalog", picked.came_from)
    }

    @Test
    fun thePlaceBeingResolvedIsMarked() {
        container
        val store = (RuntimeEnvironment.getApplication() as TestApp).store()
        store.onReceive(CatalogAction.StartResolveLocation(RideContext.Default, downing))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(false, true), cells(container).map { it.isSelected })

        val breadcrumb = container.findViewById<TextView>(R.id.breadcrumb)
        assertEquals(View.GONE, breadcrumb.visibility)

        store.onReceive(CatalogAction.StartResolveLocation(RideContext.Default, home.location))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(true, false), cells(container).map { it.isSelected })
        assertEquals(View.VISIBLE, breadcrumb.visibility)
        assertEquals("Home", breadcrumb.text.toString())

        store.onReceive(CatalogAction.EndResolveLocation(RideContext.Default))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(false, false), cells(container).map { it.isSelected })
        assertEquals(View.GONE, breadcrumb.visibility)
    }

    /** The route complete, the catalog closes and the ride takes its destination. */
    private fun destination(store: ReduxStore<AppState, Action>) =
        store.state.getMapState(RideContext.Default)?.previousConfirmationState?.selectedItem

    private fun cells(view: View): List<Cell> = when (view) {
        is Cell -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }
}

private val home = BookingInfo("f1", FavoriteType.HOME, null, "Home", Place.Site(position = GeoPoint(53.4810, -2.2360), line1 = "1 Piccadilly"))

private val downing = Place.Site(
    Address2(street = "Downing Street", house_number = "10"), GeoPoint(51.5034, -0.1276),
    line1 = "10 Downing Street", line2 = "London SW1A 2AA",
)
