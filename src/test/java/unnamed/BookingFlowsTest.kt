package unnamed

import android.app.Application
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The flows OrderReducer opens over a booking (OrderState.BookingState.modalState), sent to the app's store on the
// home screen with a ride being booked: ActionReducer3 hands the BookingEvents (and the open passenger picker's own
// actions) to HomeBookingModal.kt.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookingFlowsTest {

    private val phone = PhoneNumber("+447700900123")
    private val store = ReduxStore(
        appStateOf(
            Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = phone)),
                subState = RideListItem.RideItem(RideState2(RideContext.Idle, subState = OrderState.BookingState())),
            )
        ),
        appReducer, Action::class, null
    )

    private fun send(action: Action): AddressResult? {
        store.onReceive(action)
        ShadowLooper.idleMainLooper()
        val ride = (store.state.entryState()!!.subState as RideListItem.RideItem).rideState
        return (ride.subState as OrderState.BookingState).modalState
    }

    @Test
    fun seeAllOpensAndTheBackPressClosesIt() {
        assertEquals(AddressResult.SeeAll, send(BookingEvent.OpenSeeAll(RideContext.Idle)))
        assertNull(send(EmptyContextHolder))
    }

    @Test
    fun addingACardOpensForTheUsersPhoneAndClosesOnceAdded() {
        assertEquals(AddressResult.NewFlow(phone), send(BookingEvent.OpenAddCard(RideContext.Idle)))
        val card = PaymentMethod(id = "pm1", name = "4242 Visa", last4 = "4242", type = PaymentMethod.TYPE_CARD, card_brand = "visa")
        assertNull(send(BookingEvent.AddCardSuccess(RideContext.Idle, card)))
    }

    @Test
    fun aPickupInATimeSensitiveZoneIsAdjustedOnTheMapBeforeRequesting() {
        val site = Place.Site(position = GeoPoint(51.4700, -0.4543), name = "Terminal 5")
        val pickup = SearchOrigin.ZonedOrigin(site, null, StopType.Pickup, emptyList())
        val adjust = send(BookingEvent.RouteAdjustForTimeSensitiveZones(RideContext.Idle, pickup, null, null)) as AddressResult.RouteAdjust
        assertEquals(pickup, adjust.pickup)
        assertEquals(PickingState.PickingContext(PickingState.Target.Pickup, PickingState.ConfirmMode.ConfirmAndRequest), adjust.initialState.pickingContext)
        assertEquals(MapTarget.Position(site.position, false), adjust.initialState.mapTarget)
    }

    @Test
    fun thePassengerPickerOverTheBookingTakesItsOwnActions() {
        assertEquals(AddressResult.PassengerPicker(PassengerPickerState4()), send(BookingEvent.OpenSelectPassenger(RideContext.Idle)))
        val loading = send(PassengerPickerAction.StartLoadEmployees(RideContext.Idle)) as AddressResult.PassengerPicker
        assertEquals(PassengerPickerState3.Loading, loading.state.contentState)
        val employees = listOf(ListHolder("Acme", "c1", listOf(CardHolder("e1", "Ann Lee", "0123"))))
        val loaded = send(PassengerPickerAction.CompanyEmployeesLoaded(RideContext.Idle, employees)) as AddressResult.PassengerPicker
        assertEquals(employees, loaded.state.companiesEmployees)
        assertEquals(PassengerPickerState3.Idle, loaded.state.contentState)
        // A denial for another ride's picker leaves this one as it is; PermissionsStore sends this ride's.
        assertEquals(loaded, send(PassengerPickerAction.ContactsPermissionDenied(RideContext.Active)))
        val denied = send(PassengerPickerAction.ContactsPermissionDenied(RideContext.Idle)) as AddressResult.PassengerPicker
        assertEquals(true, denied.state.contactPermissionDenied)
    }
}
