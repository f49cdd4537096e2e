package unnamed

import com.ixratia.app.obj.User2
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The ride's own map state (RideState2.mapState, SnappingReducer by way of RideStateReducer) on the home screen: while
 * the user drags the map the pickup sheet's address cell asks to go to the pin and is disabled; once the camera rests
 * (the geocoder's map movement) it shows the pickup again. The finger on the map is kept for the map's padding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RideMapMovingTest.TestApp::class)
class RideMapMovingTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val ride = RideState2(RideContext.Default, subState = OrderState.MapState())
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                subState = RideListItem.RideItem(ride),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    @After
    fun stop() = forgetDefaultStore()

    @Test
    fun theAddressWaitsWhileTheMapIsDraggedAndComesBackWhenItRests() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        declarePlayServicesVersion(app)
        val store = app.store()
        val container = showHomeScreen(app)
        val bakerStreet = Place.Site(position = GeoPoint(51.5237, -0.1585), line1 = "221b Baker Street")
        store.onReceive(OriginAction.Update(RideContext.Default, SearchOrigin.RegularOrigin(bakerStreet)))
        val addressCell = container.findViewById<LargeCell>(R.id.pickup_sheet_address)

        // the finger goes down and drags the map
        store.onReceive(MapMovement.MapPointerDownMovement(RideContext.Default, true))
        store.onReceive(MapMovement.MapGestureMovement(RideContext.Default, true))
        ShadowLooper.idleMainLooper()
        val moving = store.state.getRideDetails(RideContext.Default)!!
        assertTrue(moving.pointerDown && moving.moving && moving.movingByGesture)
        assertEquals(app.getString(R.string.location_picker_go_to_pin_site), addressCell.title.toString())
        assertFalse(addressCell.isEnabled)

        // the finger lifts and the camera rests where the pickup is
        store.onReceive(MapMovement.MapPointerDownMovement(RideContext.Default, false))
        store.onReceive(PickupPositionChanged(bakerStreet.position, RideContext.Default, true))
        ShadowLooper.idleMainLooper()
        val rested = store.state.getRideDetails(RideContext.Default)!!
        assertFalse(rested.pointerDown || rested.moving || rested.movingByGesture)
        assertEquals("221b Baker Street", addressCell.title.toString())
        assertTrue(addressCell.isEnabled)
    }
    /** A snap by the pickup sheet's selector to another point of a zoned pickup, a plain snap, the end of a move. */
    @Test
    fun theSnappingModeFollowsHowTheMapSnaps() {
        val store = (RuntimeEnvironment.getApplication() as TestApp).store()
        val terminal = Place.Site(position = GeoPoint(53.3650, -2.2728), line1 = "Manchester Airport")
        store.onReceive(OriginAction.Update(RideContext.Default, SearchOrigin.ZonedOrigin(terminal, null, StopType.Pickup, emptyList())))
        fun mode() = store.state.getRideDetails(RideContext.Default)!!.snappingMode

        store.onReceive(MapMovement.MapSnappingMovement(RideContext.Default, "gate-2", true))
        assertEquals(MapUiState.Snapping.SnappingMode.SNAPPING_BY_SELECTOR, mode())
        // another ride's snap leaves this ride's map
        store.onReceive(MapMovement.MapSnappingMovement(RideContext.Active, "gate-3", false))
        assertEquals(MapUiState.Snapping.SnappingMode.SNAPPING_BY_SELECTOR, mode())
        store.onReceive(MapMovement.MapEndMovement(RideContext.Default, terminal.position, false))
        assertNull(mode())
        store.onReceive(MapMovement.MapSnappingMovement(RideContext.Default, "gate-2", false))
        assertEquals(MapUiState.Snapping.SnappingMode.SNAPPING, mode())
    }
}
