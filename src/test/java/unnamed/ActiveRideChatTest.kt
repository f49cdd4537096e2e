package unnamed

import android.widget.TextView
import com.ixratia.app.design.ActionItem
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

/** The tracked ride's sheet: its chat button opens the ride's chat over the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ActiveRideChatTest.TestApp::class)
class ActiveRideChatTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val order = Order(pickup = Place.Site(position = GeoPoint(0.0, 0.0)), id = "23", can_upsert_feedback = false,
                driver = Driver("29", name = "Eve"), mStatus = Order.STATUS_ON_THE_WAY)
            val screen = Screen.HomeScreen(
                subState = RideListItem.RideItem(RideState2(RideContext.Default, subState = OrderState.TrackingState("23"))),
                ordersState = OrdersState(listOf(order)),
                chatState = ChatState(ChatConnectionState.Connected),
                userState = PaymentHolder(User2("42", PhoneNumber("+440000000000"), first_name = "Ann")),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    @Test
    fun theSheetsChatButtonOpensTheRidesChat() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val container = showHomeScreen(app)

        val chatButton = container.findViewById<ActionItem>(R.id.active_ride_sheet_chat)
        assertEquals(app.getString(R.string.active_ride_chat_chauffeur), chatButton.text.toString())
        chatButton.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals("23", ((app as RideScreenState3).store().state.currentScreenState as Screen.HomeScreen).homeChatState?.orderId)
        assertEquals("Eve", container.findViewById<TextView>(R.id.chat_driver_name).text.toString())
    }
}
