package unnamed

import android.view.View
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The booking's add-card: without a payment method the confirmation's payment row opens the card form over the booking. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BookingAddCardTest.TestApp::class)
class BookingAddCardTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> =
            ReduxStore(appStateOf(bookedRideScreen(null)), appReducer, Action::class, null)
    }

    @After
    fun stop() = forgetDefaultStore()

    @Test
    fun thePaymentRowsAddOpensTheCardFormOverTheConfirmation() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val store = app.store()
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = store.onReceive(action)
        }
        val home = showHomeScreen(app)
        // the card form shows its own modals over the activity's modal container, as the app's activity has
        home.id = R.id.modal_view_container

        findById(home, R.id.confirmation_sheet_payment_button)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(AddressResult.NewFlow(PhoneNumber("+447700900123")), store.state.getRideStateAsActive(RideContext.Default)?.modalState)
        assertTrue(findById(home, R.id.onboarding_add_card_number)!!.isShown)

        // the back action closes the flow, and the form goes
        store.onReceive(EmptyContextHolder)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(null, findById(home, R.id.onboarding_add_card_number))
    }
}
