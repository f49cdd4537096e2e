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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The card details modal: it shows the card the payment screen opened it for, and its cells send their actions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardDetailsScreenTest.TestApp::class)
class CardDetailsScreenTest {

    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        override fun createStore(): ReduxStore<AppState, Action> {
            val methods = listOf(
                PaymentMethod(id = "pm1", name = "4242 Visa", last4 = "4242", type = PaymentMethod.TYPE_CARD, card_brand = "visa"),
                PaymentMethod(id = "pm2", name = "5555 Mastercard", last4 = "5555", type = PaymentMethod.TYPE_CARD, card_brand = "mastercard"),
            )
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), payment_methods = methods), selectedPaymentMethodId = "pm2"),
                modalState = ScreenState5.Payment(ReceiptDestination.PaymentMethodDetails("pm1")),
            )
            return ReduxStore(appStateOf(screen), Record(actions), Action::class, null)
        }
    }

    @Test
    fun theCardIsShownAndItsCellsSendTheirActions() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val registry = testRegistry()
        Factory.registry = registry
        val container = scopedContainer(registry)

        val screen = CardDetailsScreen(container)
        screen.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val root = screen.view
        assertEquals("Visa", root.findViewById<Cell>(R.id.card_brand_cell).title.toString())

        root.findViewById<Cell>(R.id.use_for_payment_cell).performClick()
        root.findViewById<Cell>(R.id.delete_cell).performClick()
        root.findViewById<Cell>(R.id.personal_type_cell).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(PaymentAction.SelectPaymentMethod(null, "pm1"), app.actions.filterIsInstance<PaymentAction.SelectPaymentMethod>().single())
        assertEquals(UiAction.DeleteCard("pm1"), app.actions.filterIsInstance<UiAction.DeleteCard>().single())
        assertEquals(AccountAction.UpdateCardOwnership("pm1", "personal"), app.actions.filterIsInstance<AccountAction.UpdateCardOwnership>().single())
    }
}
