package unnamed

import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.ActionItem
import com.ixratia.app.obj.Service
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import java.util.Currency
import java.util.concurrent.TimeUnit

/**
 * A tracked ride's details: for a ride someone else booked, the active ride sheet's main button sends
 * PaymentAction3.ShowRideDetails, the ride's reducer opens the details over the tracking, and the sheet shows the
 * details screen with the ride's route and price (RideDetailsStateMapper's order path); back closes them.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TrackedRideTestApp::class)
class TrackedRideDetailsTest {

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    private fun ride(stops: List<Place.Site>? = null, fare: Fare, booker: Booker = Booker("7")) = Order(
        pickup = Place.Site(position = GeoPoint(51.5237, -0.1585), line1 = "221b Baker Street"),
        stops = stops,
        dropoff = Place.Site(position = GeoPoint(51.5034, -0.1276), line1 = "10 Downing Street"),
        id = "23", can_upsert_feedback = false, mStatus = Order.STATUS_ON_THE_WAY, booker = booker,
        service = Service(id = "business", title = "Business", kind = Service.Kind.Journey, available = true),
        price_info = fare,
    )

    /** Starts the app on [order], opens its details with the sheet's main button; the activity. */
    private fun openDetails(order: Order): SingleScreenActivity {
        TrackedRideTestApp.order = order
        val app = RuntimeEnvironment.getApplication() as TrackedRideTestApp
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        val details = activity.findViewById<ActionItem>(R.id.active_ride_sheet_main_action)
        assertEquals(app.getString(R.string.active_ride_view_journey_details), details.text.toString())
        details.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return activity
    }

    private fun SingleScreenActivity.cell(id: Int) = findViewById<Cell>(id)

    @Test
    fun theDetailsButtonShowsTheRidesRouteAndPriceAndBackClosesThem() {
        val activity = openDetails(ride(fare = Fare.Fixed(Currency.getInstance("GBP"), 42.0, null)))
        val store = (activity.application as RideScreenState3).store()
        val tracking = (store.state.currentScreenState as Screen.HomeScreen).let { (it.subState as RideListItem.RideItem).rideState.subState }
        assertTrue((tracking as OrderState.TrackingState).modalState is MapScreenState.RideDetails)

        assertEquals("221b Baker Street", activity.cell(R.id.ride_details_pickup).title.toString())
        assertEquals("10 Downing Street", activity.cell(R.id.ride_details_point1).title.toString())
        assertEquals(View.GONE, activity.cell(R.id.ride_details_point2).visibility)
        assertEquals("Business", activity.findViewById<TextView>(R.id.trail_ride_details_fare_class_name).text.toString())
        assertEquals("£42", activity.findViewById<TextView>(R.id.trail_ride_details_fare_price_main).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.trail_ride_details_fare_price_secondary).visibility)

        activity.onBackPressed()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val after = (store.state.currentScreenState as Screen.HomeScreen).let { (it.subState as RideListItem.RideItem).rideState.subState }
        assertNull((after as OrderState.TrackingState).modalState)
        assertNull(activity.findViewById(R.id.ride_details_pickup))
    }

    @Test
    fun aStopTakesTheFirstPointAndADiscountShowsTheFullPriceStruckThrough() {
        val stop = Place.Site(position = GeoPoint(51.5194, -0.1270), line1 = "Great Russell Street")
        val activity = openDetails(ride(listOf(stop), Fare.Range(Currency.getInstance("GBP"), 40.0, 50.0, 30.0, 40.0)))

        assertEquals("Great Russell Street", activity.cell(R.id.ride_details_point1).title.toString())
        assertEquals("10 Downing Street", activity.cell(R.id.ride_details_point2).title.toString())
        assertEquals("£30\u2013\u200B40", activity.findViewById<TextView>(R.id.trail_ride_details_fare_price_main).text.toString())
        val full = activity.findViewById<TextView>(R.id.trail_ride_details_fare_price_secondary).text as Spanned
        assertEquals("£40\u2013\u200B50", full.toString())
        assertTrue(full.getSpans(0, full.length, StrikethroughSpan::class.java).isNotEmpty())
    }

    @Test
    fun theBookersEditSheetGivesWayToTheDetails() {
        TrackedRideTestApp.order = ride(fare = Fare.Fixed(Currency.getInstance("GBP"), 42.0, null), booker = Booker("42"))
        val app = RuntimeEnvironment.getApplication() as TrackedRideTestApp
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        activity.findViewById<ActionItem>(R.id.active_ride_sheet_main_action).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.findViewById<Cell>(R.id.edit_ride_sheet_details).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertNull(app.store().state.bottomSheetState)
        assertEquals("221b Baker Street", activity.cell(R.id.ride_details_pickup).title.toString())
    }

    @Test
    fun aStopPickedOnTheMapChangesOnlyTheRidesStops() {
        val first = Place.Site(position = GeoPoint(51.5154, -0.1410), line1 = "Oxford Circus")
        val second = Place.Site(position = GeoPoint(51.5080, -0.1281), line1 = "Trafalgar Square")
        TrackedRideTestApp.order = ride(stops = listOf(first, second), fare = Fare.Fixed(Currency.getInstance("GBP"), 42.0, null))
        val app = RuntimeEnvironment.getApplication() as TrackedRideTestApp
        launch = startSingleScreenActivity(app)
        val store = (app as RideScreenState3).store()
        val sent = mutableListOf<Action>()
        store.subscribe(object : StoreDispatcher<AppState>() {
            override fun onStateChanged(action: Action, oldState: AppState, newState: AppState) {
                sent += action
            }
        })

        val picked = Place.Site(position = GeoPoint(51.5308, -0.1238), line1 = "King's Cross")
        store.onReceive(PaymentAction3.SiteTargetPickedOnMap(RideContext.Default, SearchOrigin.RegularOrigin(picked), RoutePointType.POINT1))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val change = sent.filterIsInstance<OrderAction.ChangeRoute>().single()
        assertEquals(RouteChangeRequest.Stops(listOf(picked, second)), change.changeRouteRequest)
    }
}
