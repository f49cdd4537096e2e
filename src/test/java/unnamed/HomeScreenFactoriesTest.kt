package unnamed

import android.view.View
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The home screen's own factories build the views of the states that no other test reaches through them: the ride
 * stack's ViewHolderFactory (RideListItem.Placeholder), the payment modal's journey host (ReceiptDestination.JourneyReceipts).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HomeScreenFactoriesTest.TestApp::class)
class HomeScreenFactoriesTest {

    class TestApp : StoreTestApp() {
        var screen = Screen.HomeScreen(userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))))
        override fun createStore(): ReduxStore<AppState, Action> = ReduxStore(appStateOf(screen), Record(mutableListOf()), Action::class, null)
    }

    private val app get() = RuntimeEnvironment.getApplication() as TestApp

    private fun showHome(): View {
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        return showHomeScreen(app)
    }

    @Test
    fun severalActiveOrdersShowThePlaceholderRide() {
        app.screen = app.screen.copy(subState = RideListItem.Placeholder)
        showHome()
        assertTrue(BaseViewHolder.latestInstance?.get().toString(), BaseViewHolder.latestInstance?.get() is PlaceholderView)
    }

    @Test
    fun thePaymentModalsJourneyReceiptsStateShowsTheReceiptSettings() {
        app.screen = app.screen.copy(modalState = ScreenState5.Payment(ReceiptDestination.JourneyReceipts))
        val container = showHome()
        assertNotNull(container.findViewById<View>(R.id.journey_receipts_send_to_email_personal_cell))
    }
}
