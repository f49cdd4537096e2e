package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The payment modal of the home screen: it lists the user's cards, the picked one checked, and refreshes the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PaymentModalTest.TestApp::class)
class PaymentModalTest {

    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        override fun createStore(): ReduxStore<AppState, Action> {
            val methods = listOf(
                PaymentMethod(id = "pm1", name = "4242 Visa", last4 = "4242", type = PaymentMethod.TYPE_CARD, card_brand = "visa"),
                PaymentMethod(id = "pm2", name = "5555 Mastercard", last4 = "5555", type = PaymentMethod.TYPE_CARD, card_brand = "mastercard"),
            )
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), payment_methods = methods), selectedPaymentMethodId = "pm2"),
                modalState = ScreenState5.Payment(),
            )
            return ReduxStore(appStateOf(screen), Record(actions), Action::class, null)
        }
    }

    @Test
    fun theUsersCardsAreListedWithThePickedOneChecked() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val registry = testRegistry()
        Factory.registry = registry
        val container = scopedContainer(registry)

        val screen = PaymentModal(container, Component(registry))
        screen.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val rows = screen.view.findViewById<ViewGroup>(R.id.payment_recyclerview)
        val cards = (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.findViewById<View>(R.id.payment_method_cell) != null }
        val titles = cards.map { it.findViewById<Cell>(R.id.payment_method_cell).title.toString() }
        assertTrue(titles.toString(), titles.size == 2 && titles[0].endsWith("4242") && titles[1].endsWith("5555"))
        val checked = cards.map { it.findViewById<View>(R.id.trail_check_icon).visibility == View.VISIBLE }
        assertEquals(listOf(false, true), checked)
        assertEquals(AccountAction.FetchUser(false), app.actions.filterIsInstance<AccountAction.FetchUser>().last())
    }
}
