package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wallet.PaymentData
import com.ixratia.app.obj.Credit
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.Currency
import kotlinx.coroutines.flow.flowOf
import java.util.concurrent.TimeUnit

/** The pay-debt screen of the home screen: it shows the amount the user owes and the card picked to pay it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PayDebtScreenTest.TestApp::class)
class PayDebtScreenTest {

    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        // The screen builds its card-checkout service with the settings' public key.
        override fun getSettings(): AppSettings = object : AppSettings {
            override val checkoutPublicKey: String? = "pk_test"
        }

        override fun createStore(): ReduxStore<AppState, Action> {
            val user = User2(
                id = "u1", phone = PhoneNumber("+447911123456"),
                credits = listOf(Credit(Currency.getInstance("GBP"), -12.5)),
                payment_methods = listOf(PaymentMethod(id = "pm1", name = "4242 Visa", last4 = "4242", type = PaymentMethod.TYPE_CARD, card_brand = "visa")),
            )
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(user),
                // Google Pay cannot pay; the card is the sheet's picked method.
                modalState = ScreenState5.GooglePaySheet(false, "pm1", null, null, null, null),
            )
            return ReduxStore(appStateOf(screen), Record(actions), Action::class, null)
        }
    }

    /** The activity the screen reads Google Pay from, as SingleScreenActivity gives its scope. */
    class ScopedActivity : Activity(), ResolverOwner {
        lateinit var scope: NetworkClient
        override fun getResolver(): NetworkClient = scope
    }

    /** Google Pay as a device without it answers: it cannot pay. */
    private object NoGooglePay : GooglePayService {
        override fun checkReadiness(): Task<Boolean> = Tasks.forResult(false)
        override fun loadPaymentData(params: GooglePayParams): Task<PaymentData> = Tasks.forException(IllegalStateException("unavailable"))
    }

    private val device = DeviceInfo(AndroidIds("id", null), null, "brand", "model", null, false, null, null, null, Os("android", "15"), "1", false)

    /** The pay-debt screen shown in a started activity, as the home screen hosts it. */
    private fun showScreen(): PayDebtScreen {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val registry = testRegistry { module ->
            module.definitions[DependencyKey.ByClass(GooglePayService::class)] = Definition(singletonScope, emptyList()) { NoGooglePay }
            module.definitions[DependencyKey.ByClass(DeviceInfoProvider::class)] = Definition(singletonScope, emptyList()) {
                object : DeviceInfoProvider {
                    override fun collectDeviceInfo(refresh: Boolean) = flowOf(device)
                }
            }
        }
        Factory.registry = registry
        val activity = Robolectric.buildActivity(ScopedActivity::class.java).setup().get().also { it.scope = Component(registry) }
        val container = FrameLayout(ScopedContext(activity, Component(registry)))
        activity.setContentView(container)

        val screen = PayDebtScreen(activity, container, container)
        screen.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return screen
    }

    @Test
    fun payingPaysTheDebtOffWithThePickedCard() {
        val screen = showScreen()
        screen.payOutstandingButton.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val actions = (RuntimeEnvironment.getApplication() as TestApp).actions
        assertEquals(listOf(AccountAction.PayOffDebtsWithCard("pm1", device, null)), actions.filterIsInstance<AccountAction.PayOffDebtsWithCard>())
    }

    @Test
    fun theDebtAndTheCardThatPaysItAreShown() {
        val screen = showScreen()

        val rows = screen.view.findViewById<ViewGroup>(R.id.pay_debt_content_recycler_view)
        val children = (0 until rows.childCount).map { rows.getChildAt(it) }
        val amount = children.mapNotNull { it.findViewById<TextView>(R.id.outstanding_balance_amount_text) }.single()
        assertEquals("£12.50", amount.text.toString())
        val card = children.mapNotNull { it.findViewById<Cell>(R.id.payment_method_cell) }.single()
        assertEquals(true, card.title.toString().endsWith("4242"))
        assertEquals(View.VISIBLE, children.first { it.findViewById<Cell>(R.id.payment_method_cell) != null }.findViewById<View>(R.id.trail_check_icon).visibility)
    }
}
