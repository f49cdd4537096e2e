package unnamed

import android.app.Application
import com.ixratia.app.obj.User2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The home screen's ride actions, sent to the app's store on the home screen: ActionReducer3 hands them to the home
// reducer ActionReducer8, which reduces them into the home ride (RideStateReducer, ContentStateReducer) or the home
// screen's modals (OrderLinkReducer).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeRideActionsTest {

    private fun storeOn(screen: Screen.HomeScreen) = ReduxStore(appStateOf(screen), appReducer, Action::class, null)

    private fun home(subState: RideListItem = RideListItem.RideItem()) =
        Screen.HomeScreen(userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447700900123"))), subState = subState)

    private fun ReduxStore<AppState, Action>.send(action: Action): Screen.HomeScreen {
        onReceive(action)
        ShadowLooper.idleMainLooper()
        return state.entryState()!!
    }

    @Test
    fun theBackPressLeavesTheRideStepByStep() {
        val dropoff = SearchOrigin.RegularOrigin(Place.Site(position = GeoPoint(51.5014, -0.1419), name = "The Palace"))
        val booking = OrderState.BookingState(dropoff = dropoff)
        val store = storeOn(home(RideListItem.RideItem(RideState2(RideContext.Idle, subState = booking))))

        // A tracked order opened over the home screen is a modal ride; the back press closes it.
        assertEquals(OrderState.TrackingState("o1"), store.send(HomeEvent.OpenActiveOrder("o1")).modalRideState!!.rideState.subState)
        assertNull(store.send(EmptyContextHolder).modalRideState)

        // The next one takes the inline ride from its booking step back to the map, which keeps the drop-off.
        val ride = (store.send(EmptyContextHolder).subState as RideListItem.RideItem).rideState
        val map = ride.subState as OrderState.MapState
        assertEquals(dropoff, map.previousConfirmationState!!.selectedItem)
    }

    @Test
    fun aPickupLinkPreselectsItsServiceOnTheRide() {
        val store = storeOn(home())
        val ride = (store.send(AppAction.Pickup("business", true)).subState as RideListItem.RideItem).rideState
        assertEquals("business", ride.servicesState.selectedServiceId)
        assertEquals(true, ride.servicesState.showServicePickerForDeeplink)

        // A driver request for a place takes the ride to booking from there.
        val pickup = Place.Site(position = GeoPoint(51.5237, -0.1585), name = "Baker Street")
        val booked = (store.send(AppAction.RequestDriver(DriverRequestData(pickup, "eco"))).subState as RideListItem.RideItem).rideState
        assertEquals(pickup, (booked.subState as OrderState.BookingState).pickupState.site)
        assertEquals("eco", booked.servicesState.selectedServiceId)
    }

    @Test
    fun anOrderDetailsLinkOpensThePastRideInTheHistory() {
        val store = storeOn(home())
        val history = store.send(AppAction.ShowOrderDetails("o9")).modalState as ScreenState5.History
        assertEquals(RideScreenState2.RideDetails("o9"), history.modalState)
    }

    @Test
    fun addedOrdersAreListedLatestFirst() {
        val store = storeOn(home())
        val site = Place.Site(position = GeoPoint(51.5237, -0.1585))
        val earlier = Order(pickup = site, id = "o1", sortInstant = TimeInstant.fromEpochMilliseconds(1_000), can_upsert_feedback = false)
        val later = Order(pickup = site, id = "o2", sortInstant = TimeInstant.fromEpochMilliseconds(2_000), can_upsert_feedback = false)
        val home = store.send(OrderUpdate.Added(OrdersState(listOf(earlier, later))))
        assertEquals(listOf("o2", "o1"), home.ordersState.activeOrders.map { it.id })
    }
}
