package unnamed

import android.app.Application
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.app.obj.PromocodeType
import com.ixratia.app.obj.RedeemCodeWithExtendedUser
import com.ixratia.app.obj.User2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The home reducer ActionReducer8's rebook, flight link and pending promo code, through the app's store: a rebook
// from the history (ReorderReducer, which the ride screen binds under RideEffect for the primary ride), a flight
// link's airport pickup, a redeemed link's promo code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeRebookTest {

    private val user = User2(id = "u1", phone = PhoneNumber("+447700900123"))

    private fun storeOn(screen: Screen.HomeScreen) = ReduxStore(appStateOf(screen), appReducer, Action::class, null)

    private fun ReduxStore<AppState, Action>.send(action: Action): Screen.HomeScreen {
        onReceive(action)
        ShadowLooper.idleMainLooper()
        return state.entryState()!!
    }

    @Test
    fun aPastRideRebookedFromTheHistoryIsBookedAgainOverItsRoute() {
        val past = RideHistorySectionTest.pastRide()
        val history = ScreenState5.History(OrderHistoryState(items = listOf(past)))
        val store = storeOn(Screen.HomeScreen(userState = PaymentHolder(user), modalState = history))
        val rebook = ReorderReducer()
        rebook.attach(store)
        store.middlewares.add(RideEffect::class to rebook)

        // The past ride had a drop-off, so the rebook sheet offers its trip (or the return).
        store.send(TripAction.RequestRebook("o1"))
        val sheet = store.state.bottomSheetState as Action4.RebookDirection
        assertEquals(past.data.dropoff, sheet.rebookDirectionData.dropoffTarget.site)

        // The same trip: the history closes and the ride goes to booking over the old route.
        val home = store.send(RebookRide(sheet.orderId, sheet.rebookDirectionData))
        assertNull(home.modalState)
        val booking = (home.subState as RideListItem.RideItem).rideState.subState as OrderState.BookingState
        assertEquals(past.data.pickup, booking.pickupState.site)
        assertEquals(past.data.dropoff, booking.dropoff!!.site)
        assertEquals("Anna", booking.passenger!!.name)
    }

    @Test
    fun aFlightLinkOpensTheAirportPickupWithItsFlight() {
        val store = storeOn(bookedRideScreen(null))
        val flight = FlightState(number = "BA117")
        val ride = store.send(AppAction.Flight(RideContext.Default, flight)).modalRideState!!.rideState
        assertEquals(OrderStepState.AirportPickup(flight), (ride.subState as OrderState.MapState).modalState)
    }

    @Test
    fun aLinksPromoCodeOnceRedeemedLeavesTheUsersOwn() {
        val store = storeOn(Screen.HomeScreen(userState = PaymentHolder(user), pendingPromocode = PaymentEntryPoint.FromDeeplink("SPRING")))
        val redeemed = ApiResult.PromoRedeemed(RedeemCodeWithExtendedUser(ExtendedUser(user), null, null, PromocodeType.REGULAR), null, "SPRING")
        assertEquals(PaymentEntryPoint.FromUser, store.send(redeemed).pendingPromocode)
        // The user's own code redeemed in turn, nothing is pending.
        assertNull(store.send(redeemed).pendingPromocode)
    }
}
