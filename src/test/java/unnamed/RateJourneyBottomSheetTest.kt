package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixratia.app.architecture.screens.home.rate.RatePopoverReasonsView
import com.ixratia.app.obj.DriverForOrderHistory
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2
import com.ixratia.uilib2.components.LargeCell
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
import java.util.Currency
import java.util.concurrent.TimeUnit

/** The rating after a ride: the home screen shows the rate sheet for its Rate modal, over the ride in the app state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RateJourneyBottomSheetTest.TestApp::class)
class RateJourneyBottomSheetTest {

    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        override fun createStore(): ReduxStore<AppState, Action> {
            val rateState = RateState(
                order = ratedRide(),
                rateMode = RateJourneyMode.DEFAULT,
                selectedRating = 2,
                survey = ChipState.Chips(),
                surveyChipsReasons = PossibleRatingReasons(`2` = listOf(LATE)),
            )
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                modalState = ScreenState5.Rate(rateState),
            )
            // The app's own reducer, after recording what reaches it.
            val record = Record(actions)
            val reducer = object : Reducer<Action, AppState, AppState> {
                override fun reduce(action: Action, substate: AppState, context: AppState): AppState =
                    appReducer.reduce(action, record.reduce(action, substate, context), context)
            }
            return ReduxStore(appStateOf(screen), reducer, Action::class, null)
        }
    }

    @Test
    fun theHomeScreenShowsTheRideToRateAndAReasonTapPicksIt() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        // the home screen's ride stack holds a map view
        prepareAppForHomeScreen(app)
        val container = showHomeScreen(app)

        // The ride's driver and the price charged head the sheet.
        val titleCell = container.findViewById<LargeCell>(R.id.rate_journey_title_cell)
        assertEquals(app.getString(R.string.rate_popover_title), titleCell.title.toString())
        assertEquals(app.resources.getQuantityString(R.plurals.rate_popover_charged_template, 25, "£25", "Visa"), titleCell.subtitle.toString())
        // Asking for the rate details when the sheet shows.
        assertTrue(app.actions.any { it is OrderAction.GetRateDetails && it.rateContext == NavigationRoute.Home })

        val reasons = container.findViewById<RatePopoverReasonsView>(R.id.rate_journey_reasons)
        assertEquals(View.VISIBLE, reasons.visibility)
        val chips = reasons.findViewById<ViewGroup>(R.id.rate_popover_reasons_container)
        chips.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(RatingAction.ReasonSelected(NavigationRoute.Home, LATE), app.actions.last { it is RatingAction })
        // The store keeps the reason under the rating it was chosen for, and the chip shows it chosen.
        fun rateState() = NavigationRoute.Home.create(app.store().state)!!
        assertEquals(ChipState.Chips(mapOf(2 to setOf(LATE))), rateState().survey)
        assertTrue(chips.getChildAt(0).isSelected)

        // A tap on the fifth star rates the ride five.
        val stars = container.findViewById<ViewGroup>(R.id.rate_journey_stars_container).getChildAt(0)
        val density = app.resources.displayMetrics.density
        val x = (4 * 56 + 28) * density
        val y = 28 * density
        val now = SystemClock.uptimeMillis()
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(RatingAction.ChangeRating(NavigationRoute.Home, 5), app.actions.last { it is RatingAction })
        assertEquals(5, rateState().selectedRating)
    }

    companion object {
        val LATE = RatingReason("late", "Late")

        fun ratedRide() = RideHistorySectionTest.pastRide().let { ride ->
            ride.copy(
                data = ride.data.copy(
                    driver = DriverForOrderHistory(id = "d1", name = "Sam", rating = null, photo_url = null),
                    payment = PaymentInfo(
                        paymentMethod = OrderPaymentMethod.Full(
                            PaymentMethod(id = "pm1", name = "4242 Visa", last4 = "4242", type = PaymentMethod.TYPE_CARD, card_brand = "visa"),
                        ),
                        status = "paid",
                        totalPrice = Price(25.0, Currency.getInstance("GBP")),
                    ),
                ),
            )
        }
    }
}
