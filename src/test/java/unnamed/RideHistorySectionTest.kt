package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.Passenger
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.Instant
import java.util.concurrent.TimeUnit

/** The ride history: the home screen hosts it for its History modal, which shows the past rides of the app state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RideHistorySectionTest.TestApp::class)
class RideHistorySectionTest {

    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                modalState = ScreenState5.History(OrderHistoryState(items = listOf(pastRide()))),
            )
            return ReduxStore(appStateOf(screen), Record(actions), Action::class, null)
        }
    }



    @Test
    fun theHomeScreenShowsAPastRideAndATapAsksForItsDetails() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        // the home screen's ride stack holds a map view
        prepareAppForHomeScreen(app)
        val container = showHomeScreen(app)

        // Opening the history asks for its first page.
        assertTrue(OrderHistoryState2.StartLoading in app.actions)
        val list = container.findViewById<RecyclerView>(R.id.history_list)
        assertEquals(View.VISIBLE, list.visibility)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals(1, list.childCount)
        val row = list.getChildAt(0)
        assertEquals("1 March 2024, 10:00\u00A0AM", row.findViewById<com.ixratia.uilib.components.Cell>(R.id.item_history_date).title.toString())
        assertEquals("Home\u2060, 1 High Street", row.findViewById<TextView>(R.id.item_history_pickup).text.toString())
        assertEquals("Office\u2060, 2 Park Lane", row.findViewById<TextView>(R.id.item_history_destination).text.toString())
        assertEquals(app.getString(R.string.rides_passenger_format, "Anna"), row.findViewById<TextView>(R.id.item_history_passenger).text.toString())

        row.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(JourneyAction.ShowDetails("o1"), app.actions.last())
    }

    companion object {
        fun pastRide(): OrderHistoryItem {
            val time = TimeInstant(Instant.parse("2024-03-01T10:00:00Z"))
            return OrderHistoryItem(
                OrderHistoryItem.OrderData(
                    id = "o1", number = "1001", created_at = time, updated_at = time, sort_date = time,
                    timezone = "Europe/London", status = OrderHistoryItem.OrderStatus.DONE, comment = null, pickup_at = time,
                    driver = null, vehicle = null, payment = PaymentInfo(status = "paid"), waiting_time = null,
                    serving_time = null, serving_distance = null, feedback = null, can_upsert_feedback = false,
                    passenger = Passenger(name = "Anna", phone = null, user_id = null, employee_id = null),
                    pickup_details = null, ride_legal_info_url = null, ride_receipt_html_url = null, ride_receipt_pdf_url = null,
                    tips = null, expected_duration = null, reference = null,
                    pickup = Place.Site(position = GeoPoint(51.5, -0.1), name = "Home", line1 = "1 High Street"),
                    dropoff = Place.Site(position = GeoPoint(51.51, -0.12), name = "Office", line1 = "2 Park Lane"),
                    cancellation_reason = null, service_id = null, guest_journey = null, kind = null, service_type = null,
                ),
            )
        }
    }
}
