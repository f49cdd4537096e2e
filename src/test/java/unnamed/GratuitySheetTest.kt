package unnamed

import android.view.View
import android.widget.EditText
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.obj.User2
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The rate sheet's custom tip: the tips menu's custom amount (RateJourneyComponent, attached as App does) opens the
 * gratuity sheet in the activity's sheet; its confirm (GratuityLimitHandler) makes the typed amount the rating's tip,
 * or shows the limit and keeps the sheet when the amount is above it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GratuitySheetTest.TestApp::class)
class GratuitySheetTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            // The ride was paid with a card the user still has, so the five-star rating offers tips.
            val ride = RateJourneyBottomSheetTest.ratedRide().let { ride ->
                ride.copy(data = ride.data.copy(payment = ride.data.payment!!.copy(currency = java.util.Currency.getInstance("GBP"))))
            }
            val rateState = RateState(
                order = ride,
                rateMode = RateJourneyMode.DEFAULT,
                selectedRating = 5,
                tips = Tips(customAmountEnabled = true, customAmountLimit = 50, available_amounts = listOf(AvailableAmount(0, 0, selected = false), AvailableAmount(5, 10, selected = true))),
            )
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), payment_methods = listOfNotNull(ride.data.payment?.paymentMethod.toFullPaymentMethod()))),
                modalState = ScreenState5.Rate(rateState),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /** The activity over the home screen's rate sheet; the tips menu's custom amount tapped; the gratuity sheet shown. */
    private fun openCustomTip(store: ReduxStore<AppState, Action>): BottomSheet {
        val activity = startSingleScreenActivity(RuntimeEnvironment.getApplication()).also { launch = it }.get()
        val rateJourney: Middleware = RateJourneyComponent()
        rateJourney.attach(store)
        store.middlewares.add(Action2::class to rateJourney)
        // The menu's item as the rate sheet lists it; a tap sends it with the sheet's context (RateJourneyLambda).
        val custom = NavigationRoute.Home.feedbackAndGratitude(store.state)!!.gratitudeState!!.availableAmounts.last()
        assertTrue(custom is CustomAmountItem)
        store.onReceive(RatingAction.ChangeSelectedTip(NavigationRoute.Home, custom))
        idle()
        assertEquals(Action4.Gratuity(amount = 0, amountLimit = 50, currency = "GBP"), store.state.bottomSheetState)
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        assertEquals(View.VISIBLE, sheet.frame.visibility)
        return sheet
    }

    private fun rateState(store: ReduxStore<AppState, Action>) = NavigationRoute.Home.create(store.state)!!

    @Test
    fun theConfirmedCustomAmountBecomesTheSelectedTip() {
        val store = (RuntimeEnvironment.getApplication() as RideScreenState3).store()
        val sheet = openCustomTip(store)
        val confirm = sheet.findViewById<View>(R.id.confirm_button)
        assertFalse(confirm.isEnabled)

        val field = findEditText(sheet.findViewById(R.id.gratuity_amount))
        field.setText("30")
        idle()
        assertEquals(30L, (store.state.bottomSheetState as Action4.Gratuity).amount)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        idle()
        assertNull(store.state.bottomSheetState)
        assertEquals(30L, rateState(store).customAmount)
        assertTrue(rateState(store).isCustomAmountSelected)
        // The tips list now marks the custom amount, not the preset one.
        val amounts = NavigationRoute.Home.feedbackAndGratitude(store.state)!!.gratitudeState!!.availableAmounts
        assertEquals(listOf(false, false, true), amounts.map { it.isSelected })
    }

    @Test
    fun theShownSheetTakesTheKeyboardForItsAmount() {
        val sheet = openCustomTip((RuntimeEnvironment.getApplication() as RideScreenState3).store())
        val field = findEditText(sheet.findViewById(R.id.gratuity_amount))
        assertTrue(field.hasFocus())
        val ime = RuntimeEnvironment.getApplication().getSystemService(android.view.inputmethod.InputMethodManager::class.java)
        assertTrue(org.robolectric.Shadows.shadowOf(ime).isSoftInputVisible)
    }

    @Test
    fun anAmountAboveTheLimitShowsTheLimitAndKeepsTheSheet() {
        val store = (RuntimeEnvironment.getApplication() as RideScreenState3).store()
        val sent = recordReducedActions(store)
        val sheet = openCustomTip(store)
        findEditText(sheet.findViewById(R.id.gratuity_amount)).setText("80")
        idle()
        sheet.findViewById<View>(R.id.confirm_button).performClick()
        idle()
        val limit = sent.filterIsInstance<RatingAction.ExceededAmountLimit>().single()
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.rate_journey_gratuity_limit_error_title, PriceFormatter().formatAmount(50.0, "GBP")), limit.message.subtitle(app))
        assertEquals(80L, (store.state.bottomSheetState as Action4.Gratuity).amount)
        assertEquals(0L, rateState(store).customAmount)
        assertFalse(rateState(store).isCustomAmountSelected)
    }

    private fun findEditText(view: View): EditText = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { findEditText(view.getChildAt(it)) }.getOrNull() }
        else -> error("no EditText")
    }
}
