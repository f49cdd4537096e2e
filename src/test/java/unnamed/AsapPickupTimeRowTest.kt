package unnamed

import com.ixratia.app.design.ConfirmationAction
import com.ixratia.app.obj.ServiceAvailability
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDateTime

/**
 * The confirmation's ASAP time row on the home screen: RideScreen2's RideReducer2 takes its SelectPickupTimeOption and,
 * for a service first reservable in more than 30 minutes, opens the pickup time picker on the booking, whose confirmed
 * time becomes the booking's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AsapPickupTimeRowTest.TestApp::class)
class AsapPickupTimeRowTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val home = bookedRideScreen("pm1")
            val ride = (home.subState as RideListItem.RideItem).rideState
            val service = ride.servicesState.services.single().copy(service_availability = ServiceAvailability(eta = 300.0, earliest_reservation = 3600.0))
            val booked = ride.copy(servicesState = ride.servicesState.copy(services = listOf(service)))
            return ReduxStore(appStateOf(home.copy(subState = RideListItem.RideItem(booked))), appReducer, Action::class, null)
        }
    }

    @After
    fun stop() = forgetDefaultStore()

    @Test
    fun theAsapRowOpensThePickerWhoseTimeBecomesTheBookings() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val store = app.store()
        // as App does: the app's dispatcher sends to the store
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = store.onReceive(action)
        }
        val container = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(app) }
        }
        val row = findById(container, R.id.confirmation_sheet_action_pickup_time) as ConfirmationAction
        assertEquals(ConfirmationAction.State.NORMAL, row.state)

        row.performClick()
        ShadowLooper.idleMainLooper()
        val picker = store.state.bottomSheetState as Action4.PickupTimePicker
        val opened = ChauffeurEditState.Set(emptyList(), Shortcut.SHORTCUT_OTHER, SearchTypeMapper.toSearchType(
            store.state.getRideStateAsActive(RideContext.Default)!!.pickupState.siteTarget!!), true, logSelectPickupTime = true)
        assertEquals(PickupPickerContext.Data(RideContext.Default, false, opened), picker.pickerContext)

        // the picker's confirm (as its sheet sends it) sets the booking's time
        val time = ArrivalTime(LocalDateTime.of(2030, 6, 1, 10, 0))
        store.onReceive(PickupTimeAction.PickupTimeSelected(time, picker.pickerContext, RideContext.Default))
        ShadowLooper.idleMainLooper()
        assertEquals(time, store.state.getRideStateAsActive(RideContext.Default)!!.pickupTime)
    }
}
