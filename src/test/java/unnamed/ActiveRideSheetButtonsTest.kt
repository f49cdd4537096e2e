package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ixratia.app.design.Plate
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The tracked ride's sheet, through the ride screen's RideActionHandler2: its plate copies the car's name and plate, and
 * its call button offers the chauffeur's number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ActiveRideSheetButtonsTest.TestApp::class)
class ActiveRideSheetButtonsTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val order = Order(pickup = Place.Site(position = GeoPoint(0.0, 0.0)), id = "23", can_upsert_feedback = false,
                driver = Driver("29", name = "Eve", phone = PhoneNumber("+447700900001")), mStatus = Order.STATUS_ON_THE_WAY,
                vehicle = Vehicle(licensePlate = " AB 123 ", name = "Sedan"))
            val screen = Screen.HomeScreen(
                subState = RideListItem.RideItem(RideState2(RideContext.Default, subState = OrderState.TrackingState("23"))),
                ordersState = OrdersState(listOf(order)),
                userState = PaymentHolder(User2("42", PhoneNumber("+440000000000"), first_name = "Ann")),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private fun homeScreen(): FrameLayout {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        return showHomeScreen(app)
    }

    @Test
    fun thePlateCopiesTheCarsNameAndPlate() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val container = homeScreen()

        container.findViewById<Plate>(R.id.active_ride_sheet_plate).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Sedan, AB 123", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theCallButtonOffersTheChauffeursNumber() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val container = homeScreen()

        container.findViewById<View>(R.id.active_ride_sheet_call).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(Action4.CallNumber("+447700900001", "23"), (app as RideScreenState3).store().state.bottomSheetState)
    }
}
