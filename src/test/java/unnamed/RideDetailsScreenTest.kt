package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Currency
import java.util.concurrent.TimeUnit

/** A tap on a finished ride of the history opens its details: the ride's route and total. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RideDetailsScreenTest.TestApp::class)
class RideDetailsScreenTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            // A paid ride that is not rated yet, with its receipt.
            val ride = RideHistorySectionTest.pastRide().let {
                it.copy(data = it.data.copy(
                    payment = PaymentInfo(
                        paymentMethod = OrderPaymentMethod.Partial("google_pay", "Google Pay"),
                        status = "paid",
                        totalPrice = Price(25.0, Currency.getInstance("GBP")),
                    ),
                    can_upsert_feedback = true,
                    ride_receipt_html_url = Url("https://receipts.test/o1.html"),
                    ride_receipt_pdf_url = Url("https://receipts.test/o1.pdf"),
                ))
            }
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                modalState = ScreenState5.History(OrderHistoryState(items = listOf(ride))),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as TestApp

    /** The home screen with the History modal, once the ride's row is tapped. */
    private fun openDetails(): FrameLayout {
        // the home screen's ride stack and the details' track hold map views
        prepareAppForHomeScreen(app)
        val container = showHomeScreen(app) { module ->
            // The hosts the receipt's url is resolved against: none is swapped.
            defineUnswappedHosts(module)
        }

        val list = container.findViewById<RecyclerView>(R.id.history_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return container
    }

    @Test
    fun tappingAFinishedRideShowsItsRouteAndTotal() {
        val container = openDetails()

        assertEquals("o1", (app.store().state.getOrderHistoryContext()?.modalState as RideScreenState2.RideDetails).orderId)
        val details = container.findViewById<View>(R.id.ride_details_scroll)
        assertEquals(View.VISIBLE, details.visibility)
        assertEquals("1 High Street", container.findViewById<Cell>(R.id.ride_details_pickup).title.toString())
        assertEquals("2 Park Lane", container.findViewById<Cell>(R.id.ride_details_point1).title.toString())
        assertEquals(View.VISIBLE, container.findViewById<View>(R.id.ride_details_total).visibility)
        assertEquals("£25", container.findViewById<TextView>(R.id.total_amount).text.toString())
    }

    @Test
    fun tappingTheRatingOfAnUnratedRideOpensTheRateSheet() {
        val container = openDetails()

        container.findViewById<View>(R.id.ride_details_rating).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val rate = (app.store().state.getOrderHistory()?.modalState as RateStateSource.RateStateHolder).rateState
        assertEquals("o1", rate.order.data.id)
        assertEquals(RateJourneyMode.DEFAULT, rate.rateMode)
        assertNotNull(container.findViewById<View>(R.id.rate_journey_button_send))
    }

    @Test
    fun viewingTheReceiptOpensItsPage() {
        val container = openDetails()

        container.findViewById<View>(R.id.ride_details_view_receipt_button).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals("https://receipts.test/o1.html", (app.store().state.bottomSheetState as Action4.WebView).url)
    }
}
