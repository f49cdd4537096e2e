package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent
import com.ixratia.app.obj.User2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The ride's pickup sheet over the home screen's ride: it shows the pickup address and a tap on it asks for the catalog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PickupSheetViewHolderTest.TestApp::class)
class PickupSheetViewHolderTest {

    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                modalRideState = ModalRideState(RideState2(RideContext.Default)),
            )
            return ReduxStore(appStateOf(screen), Record(actions), Action::class, null)
        }
    }

    @Test
    fun sheetShowsThePickupAndItsTapAsksForTheCatalog() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val registry = testRegistry()
        Factory.registry = registry
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = scopedContainer(registry)

        val sheet = PickupSheetViewHolder(activity, container, container, RideContext.Default) {}
        sheet.show {}
        ShadowLooper.idleMainLooper()

        // No pickup site is known yet, so the address cell asks to go to the pin.
        assertEquals(activity.getString(com.ixratia.wheely.R.string.location_picker_go_to_pin_site), sheet.addressCell.title.toString())
        assertTrue(app.actions.contains(PickupSheetAction.Init(RideContext.Default)))

        sheet.pickupClickZone.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(CatalogRequested(RideContext.Default, RoutePointsEvent.PickupRoutePoint), app.actions.last())
    }
}
