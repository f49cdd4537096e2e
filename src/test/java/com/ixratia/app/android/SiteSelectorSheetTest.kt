package com.ixratia.app.android

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.Action
import unnamed.destinationCatalog
import unnamed.Action4
import unnamed.AddRemoveButton
import unnamed.AppComponent
import unnamed.AppState
import unnamed.CatalogState
import unnamed.GeoPoint
import unnamed.LoadState2
import unnamed.OrderState
import unnamed.SiteState
import unnamed.PaymentHolder
import unnamed.PhoneNumber
import unnamed.Place
import unnamed.Reducer
import unnamed.ReduxStore
import unnamed.RideContext
import unnamed.RideListItem
import unnamed.RideScreenState3
import unnamed.RideState2
import unnamed.RoutePoint
import unnamed.RoutePointType
import unnamed.Screen
import unnamed.SearchOrigin
import unnamed.SearchType
import unnamed.RideCatalogState
import unnamed.StoreTestApp
import unnamed.SubSite
import unnamed.getSubSites
import unnamed.getMapState
import unnamed.UiAction
import unnamed.appReducer
import unnamed.appStateOf
import unnamed.startSingleScreenActivity
import unnamed.stopSingleScreenActivity
import java.util.concurrent.TimeUnit

/**
 * The site selector (Action4.SiteSelector, SiteSelectorSheet) over the app's store and activity: a transit hub with
 * several sites, picked in the current city's hubs sheet, opens the selector through the ride's LocationPickerMiddleware
 * with one cell per site, and the site picked there is sent for the route point the selector was opened for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SiteSelectorSheetTest.TestApp::class)
class SiteSelectorSheetTest {

    class TestApp : StoreTestApp(), AppComponent {
        val reduced = mutableListOf<Action>()

        override fun createStore(): ReduxStore<AppState, Action> {
            val catalog = destinationCatalog()
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna")),
                subState = RideListItem.RideItem(RideState2(RideContext.Default, subState = OrderState.MapState(pickupState = SiteState(catalog.routeState.routePoints[0]!!.siteTarget!!, LoadState2.Done)), catalogState = catalog)),
            )
            // the app's reducer, noting each action it reduces
            val recording = object : Reducer<Action, AppState, AppState> {
                override fun reduce(action: Action, substate: AppState, context: AppState): AppState {
                    reduced += action
                    return appReducer.reduce(action, substate, context)
                }
            }
            return ReduxStore(appStateOf(screen), recording, Action::class, null)
        }
    }

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    @Test
    fun aHubWithSeveralSitesOpensTheSiteSelectorAndTheSitePickedGoesToTheRoutePoint() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()

        store.onReceive(UiAction.CatalogShowCurrentCityTransitHubs(RideContext.Default, "airport", "London", listOf(heathrow), RoutePointType.POINT1, false))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.findViewById<ViewGroup>(R.id.catalog_current_city_transit_hubs_list).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // The selector shows one cell per site, each under the part of its title after the first comma.
        assertEquals(Action4.SiteSelector(RideCatalogState.ForRoutePoint(RideContext.Default, RoutePointType.POINT1, SearchType.Airport, false, false), heathrow.copy(came_from = "catalog")), store.state.bottomSheetState)
        val cells = activity.findViewById<ViewGroup>(R.id.catalog_site_selector_list).children.map { it as Cell }.toList()
        assertEquals(listOf("Heathrow, Terminal 2", "Heathrow, Terminal 5"), cells.map { it.title.toString() })
        assertEquals("Wallis Road", cells[1].getSubtitle().toString())

        // Terminal 5 goes to the route point the selector was opened for, as an airport pick.
        cells[1].performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(app.reduced.contains(RoutePoint.FromSiteSelectorBottomSheet(RideContext.Default, RoutePointType.POINT1, heathrow.getSubSites()[1], SearchType.Airport)))
        // It becomes the destination (though it carries its sibling sites), and the selector does not open again.
        val destination = store.state.getMapState(RideContext.Default)!!.previousConfirmationState!!.selectedItem!!
        assertEquals(heathrow.getSubSites()[1].copy(came_from = "bottom_sheet_site_selector"), destination.site)
        assertEquals(null, store.state.bottomSheetState)
    }

    @Test
    fun aSiteFoundNearThePickupOffersAnotherAddressWhichOpensTheCatalog() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()

        store.onReceive(UiAction.ShowSiteSelector(RideCatalogState.ForRoutePoint(RideContext.Default, RoutePointType.PICKUP, SearchType.Airport, true, false), heathrow))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // After the sites, a last row to choose another address; the last site keeps its divider.
        val cells = activity.findViewById<ViewGroup>(R.id.catalog_site_selector_list).children.map { it as Cell }.toList()
        assertEquals(listOf("Heathrow, Terminal 2", "Heathrow, Terminal 5", activity.getString(R.string.location_picker_choose_another_address)), cells.map { it.title.toString() })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), cells.map { it.findViewById<View>(R.id.cell_bottom_divider).visibility })

        // It asks for the ride's catalog (CatalogRequested, which the ride's RideCatalogReducer takes), opened from the
        // pickup; opening it closes the selector.
        cells[2].performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(null, store.state.bottomSheetState)
        assertTrue(app.reduced.any { it is CatalogAction.Open && it.catalogContext == CatalogTarget.Pickup })
    }
}

// Heathrow's terminals are its sites (locations): picking the hub offers them.
private val terminals = listOf(
    SubSite(position = GeoPoint(51.4713, -0.4525), name = "London, Heathrow, Terminal 2", line1 = "Inner Ring East"),
    SubSite(position = GeoPoint(51.4723, -0.4898), name = "London, Heathrow, Terminal 5", line1 = "Wallis Road"),
)
private val heathrow = Place.Site(position = GeoPoint(51.4700, -0.4543), name = "London, Heathrow", type = "airport", line1 = "Hounslow TW6", locations = terminals)
