package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wallet.PaymentData
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.WheelyProgressBar
import com.ixratia.uilib2.components.TextField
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
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.runBlocking
import standin.backend.BackendServer

/**
 * The payment modal's add row: its AddCardReducerHandler (registered while the modal shows) asks the app's Google Pay
 * gate; without linked Google Pay the modal's add-card modal opens with the user's phone, where Google Pay can pay the
 * add-card options open instead. A card typed in that modal and added with its add action joins the user's methods.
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
    private object ReadyGooglePay : GooglePayService {
        override fun checkReadiness(): Task<Boolean> = Tasks.forResult(true)
        override fun loadPaymentData(params: GooglePayParams): Task<PaymentData> = Tasks.forException(IllegalStateException("not asked"))
    }

    private val linkedGooglePay = FeatureToggles.get("linked_google_pay")
    private lateinit var container: ViewGroup

    @After
    fun letGo() {
        FeatureToggles.states.value["linked_google_pay"] = linkedGooglePay
    }

    private fun tapRow(
        googlePay: Boolean,
        layout: Int = R.layout.item_payment_method_add_card,
        define: (Module) -> Unit = {},
    ): Pair<AppState, List<Action>> {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        FeatureToggles.states.value["linked_google_pay"] = FeatureFlag.Variation(googlePay, null)
        // The app's definitions (the gate among them), with a Google Pay that can pay.
        val registry = testRegistry { module ->
            defineUnregistered(module)
            module.definitions[DependencyKey.ByClass(GooglePayService::class)] = Definition(singletonScope, emptyList()) { ReadyGooglePay }
            define(module)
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
    fun aCardTypedInTheAddCardModalIsAddedWithProgressAndTheModalCloses() {
        val server = BackendServer.start(0)
        val socketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        try {
            val token = runBlocking { server.signIn() }
            // the card gateway is the stand-in's, whose certificate the device trusts
            System.setProperty("tokenizer.apiUrl", "https://${server.host()}/gateway/v1/")
            HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().socketFactory)
            val (_, sent) = tapRow(googlePay = false) { module ->
                module.definitions[DependencyKey.ByClass(ApiService::class)] = Definition(singletonScope, emptyList()) {
                    server.api("passenger/v1/", ApiService::class.java, token)
                }
            }
            container.findViewById<TextField>(R.id.onboarding_add_card_number).input.setText("4111111111111111")
            container.findViewById<TextField>(R.id.onboarding_add_card_expiration_date).input.setText("1230")
            container.findViewById<TextField>(R.id.onboarding_add_card_cvv_field).input.setText("123")
            idleUntil { true }
            // the modal's add action shows once the card is valid
            val add = shownText(container, container.context.getString(R.string.add_card_submit))
            assertTrue(add != null)
            add!!.performClick()
            // while the stand-in answers (each step comes back through the main looper) the toolbar shows progress
            ShadowLooper.idleMainLooper()
            assertTrue(shownProgress(container))
            assertTrue(!add.isShown)
            val before = System.currentTimeMillis()
            idleUntil { sent.any { it is AddCardAction.Success } || System.currentTimeMillis() - before > 8_000 }

            val app = RuntimeEnvironment.getApplication() as TestApp
            val user = (app.store().state.currentScreenState as Screen.HomeScreen).userState.user
            assertEquals(listOf("4242", "1111"), user?.payment_methods.orEmpty().map { it.last4 })
            // the add-card modal closed back to the payment list
            assertEquals(null, paymentModal(app.store().state))
            assertTrue(container.findViewById<View>(R.id.onboarding_add_card_number) == null)
        } finally {
            System.clearProperty("tokenizer.apiUrl")
            HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory)
            server.stop()
        }
    }

    private fun shownProgress(root: View): Boolean = when {
        root is WheelyProgressBar -> root.isShown
        root is ViewGroup -> (0 until root.childCount).any { shownProgress(root.getChildAt(it)) }
        else -> false
    }

    private fun shownText(root: View, text: String): View? = when {
        root is TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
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
