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
 * time becomes the booking's; one reservable within 15 minutes gets the 15 and 30-minute presets sheet instead.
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

    /** The same booking with a service first reservable in 10 minutes, its driver 5 minutes away. */
    class SoonReservableApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val home = bookedRideScreen("pm1")
            val ride = (home.subState as RideListItem.RideItem).rideState
            val service = ride.servicesState.services.single().copy(service_availability = ServiceAvailability(eta = 300.0, earliest_reservation = 600.0))
            val booked = ride.copy(servicesState = ride.servicesState.copy(services = listOf(service)))
            return ReduxStore(appStateOf(home.copy(subState = RideListItem.RideItem(booked))), appReducer, Action::class, null)
        }
    }

    @After
    fun stop() = forgetDefaultStore()

    private fun clickTheAsapRow(): ReduxStore<AppState, Action> {
        val app = RuntimeEnvironment.getApplication() as StoreTestApp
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
        return store
    }

    @Test
    fun theAsapRowOpensThePickerWhoseTimeBecomesTheBookings() {
        val store = clickTheAsapRow()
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

    /** Reservable within 15 minutes (ETA plus the 150 s search window, 8 minutes, too): the 15 and 30-minute presets. */
    @Test
    @Config(application = SoonReservableApp::class)
    fun aServiceReservableSoonOffersThePresets() {
        val sheet = clickTheAsapRow().state.bottomSheetState as Action4.EditPickupTimeWithActions
        assertEquals(listOf(PickupOption.AFTER_15_MIN, PickupOption.AFTER_30_MIN), sheet.actions)
    }
}
