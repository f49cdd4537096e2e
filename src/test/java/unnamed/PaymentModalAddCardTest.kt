package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The payment modal's add row: its AddCardReducerHandler (registered while the modal shows) asks the app's Google Pay
 * gate; without linked Google Pay the modal's add-card modal opens with the user's phone, where Google Pay can pay the
 * add-card options open instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PaymentModalAddCardTest.TestApp::class)
class PaymentModalAddCardTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val methods = listOf(PaymentMethod(id = "pm1", name = "4242 Visa", last4 = "4242", type = PaymentMethod.TYPE_CARD, card_brand = "visa"))
            // Google Pay can pay here, through the checkout gateway, as the app's payment state says once it has asked.
            val googlePay = PaymentProvider2(PaymentProviderType.GOOGLE_PAY, PaymentProviderAttributes(TokenizationProvider.CHECKOUTV2, emptyMap()))
            val screen = Screen.HomeScreen(
                paymentState = PaymentState(availableDebtPaymentProviders = listOf(googlePay), isReadyToPay = true),
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), payment_methods = methods), selectedPaymentMethodId = "pm1"),
                modalState = ScreenState5.Payment(),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    /** Google Pay as a device with it answers: it can pay. */
    private object ReadyGooglePay : MapInsetsProvider {
        override fun checkReadiness(): Task<Boolean> = Tasks.forResult(true)
        override fun loadPaymentData(params: GooglePayParams): Task<PlayResult> = Tasks.forException(IllegalStateException("not asked"))
    }

    private val linkedGooglePay = FeatureToggles.get("linked_google_pay")
    private lateinit var container: ViewGroup

    @After
    fun letGo() {
        FeatureToggles.states.value["linked_google_pay"] = linkedGooglePay
    }

    private fun tapRow(googlePay: Boolean, layout: Int = R.layout.item_payment_method_add_card): Pair<AppState, List<Action>> {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        FeatureToggles.states.value["linked_google_pay"] = FeatureFlag.Variation(googlePay, null)
        // The app's definitions (the gate among them), with a Google Pay that can pay.
        val registry = testRegistry { module ->
            defineUnregistered(module)
            module.definitions[DependencyKey.ByClass(MapInsetsProvider::class)] = Definition(singletonScope, emptyList()) { ReadyGooglePay }
        }
        Factory.registry = registry
        val sent = recordReducedActions(app.store())
        // The card form shows its own modals over a fragment activity's modal container, as the app's activity has.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        container = FrameLayout(ScopedContext(activity, Component(registry)))
        activity.setContentView(FrameLayout(activity).apply {
            addView(container)
            addView(FrameLayout(activity).apply { id = R.id.modal_view_container })
        })
        val screen = PaymentModal(container, Component(registry))
        screen.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val rows = screen.view.findViewById<RecyclerView>(R.id.payment_recyclerview)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, 4000)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { rows.getChildViewHolder(it).itemViewType == layout }
        row.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return app.store().state to sent
    }

    private fun paymentModal(state: AppState) = ((state.currentScreenState as Screen.HomeScreen).modalState as ScreenState5.Payment).modalState

    @Test
    fun withoutGooglePayTheAddRowOpensTheAddCardModalWithTheUsersPhone() {
        val (state, sent) = tapRow(googlePay = false)
        assertEquals(ReceiptDestination.ItemDetails(PhoneNumber("+447911123456")), paymentModal(state))
        // the add-card modal (ScreenStateHolder) draws the card form over the payment modal
        assertTrue(container.findViewById<View>(R.id.onboarding_add_card_number).isShown)
    }

    @Test
    fun whereGooglePayCanPayTheAddRowOpensTheAddCardOptions() {
        val (state, sent) = tapRow(googlePay = true)
        assertEquals(sent.toString(), 1, sent.count { it is UiAction.ShowAddCardOptions })
        assertTrue(state.bottomSheetState.toString(), state.bottomSheetState is Action4.ChooseCard)
        assertEquals(null, paymentModal(state))
    }

    @Test
    fun aCardRowOpensItsDetails() {
        val (state, _) = tapRow(googlePay = false, layout = R.layout.item_payment_method)
        assertEquals(ReceiptDestination.PaymentMethodDetails("pm1"), paymentModal(state))
    }
}
