package unnamed

import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home screen's payment modal opens a card's details (SwitchFunction7 case 8) when the state names that card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PaymentCardDetailsTest.TestApp::class)
class PaymentCardDetailsTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val methods = listOf(
                PaymentMethod(id = "pm1", name = "4242 Visa", last4 = "4242", type = PaymentMethod.TYPE_CARD, card_brand = "visa"),
            )
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), payment_methods = methods), selectedPaymentMethodId = "pm1"),
                modalState = ScreenState5.Payment(ReceiptDestination.PaymentMethodDetails("pm1")),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    @Test
    fun thePaymentModalShowsTheCardsDetails() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val container = showHomeScreen(app)

        assertEquals("Visa", container.findViewById<Cell>(R.id.card_brand_cell).title.toString())
    }
}
