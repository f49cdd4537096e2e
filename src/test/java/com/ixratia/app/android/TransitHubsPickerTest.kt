package com.ixratia.app.android

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent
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
import unnamed.StoreTestApp
import unnamed.UiAction
import unnamed.appReducer
import unnamed.appStateOf
import unnamed.startSingleScreenActivity
import unnamed.stopSingleScreenActivity
import java.util.concurrent.TimeUnit

/**
 * The location picker sheet (Action4.LocationPicker, the current city's transit hubs) over the app's store and
 * activity: the catalog's request for a city's hubs opens it in the activity's bottom sheet with one cell per hub,
 * and picking a hub goes through the ride's LocationPickerMiddleware (bound by the ride view) to the catalog's
 * LocationFound for the selected route point (the destination).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TransitHubsPickerTest.TestApp::class)
class TransitHubsPickerTest {

    class TestApp : StoreTestApp(), AppComponent {
        val reduced = mutableListOf<Action>()

        override fun createStore(): ReduxStore<AppState, Action> {
            val catalog = destinationCatalog()
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna")),
                subState = RideListItem.RideItem(RideState2(RideContext.Default, catalogState = catalog)),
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
    fun theCityHubsSheetShowsTheHubsAndPickingOneFindsTheDestination() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()

        val kingsCross = Place.Site(position = GeoPoint(51.5320, -0.1233), name = "London, King's Cross", type = "railway_hub", line1 = "Euston Road")
        val paddington = Place.Site(position = GeoPoint(51.5154, -0.1755), name = "London, Paddington", type = "railway_hub", line1 = "Praed Street")
        store.onReceive(UiAction.CatalogShowCurrentCityTransitHubs(RideContext.Default, "railway_hub", "London", listOf(kingsCross, paddington), RoutePointType.POINT1, false))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // the sheet shows the city's hubs, each under the part of its name after the city
        assertTrue(store.state.bottomSheetState is Action4.LocationPicker)
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        assertEquals(View.VISIBLE, sheet.frame.visibility)
        assertEquals("London", sheet.titleCell.title.toString())
        val cells = activity.findViewById<ViewGroup>(R.id.catalog_current_city_transit_hubs_list).children.map { it as Cell }.toList()
        assertEquals(listOf("King's Cross", "Paddington"), cells.map { it.title.toString() })
        assertEquals("Praed Street", cells[1].getSubtitle().toString())

        // picking Paddington finds it for the selected route point, the destination, as a railway pick
        cells[1].performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(app.reduced.contains(RoutePoint.FromTransitHubsBottomSheet(RideContext.Default, RoutePointType.POINT1, paddington, SearchType.Railway)))
        val found = app.reduced.filterIsInstance<CatalogEvent.LocationFound>().single()
        assertEquals(CatalogEvent.LocationFound(RideContext.Default, RoutePointType.POINT1, SearchOrigin.RegularOrigin(paddington).withCameFrom("catalog"), SearchType.Railway), found)
    }
}
