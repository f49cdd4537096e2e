package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wallet.PaymentData
import com.ixratia.app.design.PAAButton
import com.ixratia.wheely.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer

/**
 * The home screen's pay-debt notice (MainScreenAction.PayDebtSheet, as a ride refused for debt sends it) leads to the
 * pay-debt sheet, which (opened by AppAction.Debts too, as the debts link sends it) pays with the user's card through
 * the stand-in backend: the pay button shows progress (CheckoutReducer) until the pay-off request ends, or, for a card
 * the server takes only after a 3-D Secure check, until that check (PaymentActionHandler) ends.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = PayDebtSheetTest.TestApp::class)
class PayDebtSheetTest {

    class TestApp : StoreTestApp() {
        lateinit var user: com.ixratia.app.obj.User2
        override fun getSettings(): AppSettings = object : AppSettings { override val checkoutPublicKey: String? = "pk_test" }
        override fun createStore(): ReduxStore<AppState, Action> =
            ReduxStore(appStateOf(Screen.HomeScreen(userState = PaymentHolder(user, user.payment_methods!!.single().id))), appReducer, Action::class, null)
    }

    private object NoGooglePay : GooglePayService {
        override fun checkReadiness(): Task<Boolean> = Tasks.forResult(false)
        override fun loadPaymentData(params: GooglePayParams): Task<PaymentData> = Tasks.forException(IllegalStateException("unavailable"))
    }

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)
    private val device = DeviceInfo(AndroidIds("id", null), null, "brand", "model", null, false, null, null, null, Os("android", "15"), "1", false)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
        forgetDefaultStore()
    }

    /**
     * The home screen of a user owing £12.50 with the server's card pm1, which the app knows as [appCard] (picked);
     * with [threeDs] the server takes the card only after a 3-D Secure check.
     */
    private fun homeWithDebt(appCard: String, threeDs: Boolean = false): android.view.ViewGroup {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val token = runBlocking { server.signIn() }
        server.owe(token, "GBP", 12.5, "pm1")
        if (threeDs) server.requireThreeDs(token, "pm1")
        val users = server.api("v6/", ApiService2::class.java, token)
        val owing = runBlocking { users.getUserDetails().user }
        app.user = owing.copy(payment_methods = owing.payment_methods!!.map { it.copy(id = appCard) })
        val store = app.store()
        val preferences = AppPreferences(app)
        val profile: Middleware = ProfileActionHandler(
            null, preferences, PassengerRepository(scope, users),
            FavoriteLocationsHandler(scope, server.api("v6/", ApiService::class.java, token), users),
        )
        val container = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { preferences }
            module.definitions[DependencyKey.ByClass(GooglePayService::class)] = Definition(singletonScope, emptyList()) { NoGooglePay }
            module.definitions[DependencyKey.ByClass(ApiService::class)] = Definition(singletonScope, emptyList()) { server.api("v6/", ApiService::class.java, token) }
            module.definitions[DependencyKey.ByClass(DeviceInfoProvider::class)] = Definition(singletonScope, emptyList()) {
                object : DeviceInfoProvider {
                    override fun collectDeviceInfo(refresh: Boolean) = flowOf(device)
                }
            }
        }
        // Attached after the home's attach, whose user fetch would give the app the server's card id.
        profile.attach(store)
        store.middlewares.add(Action::class to profile)
        return container
    }

    /**
     * Opens the sheet on [homeWithDebt], taps pay; returns the sheet's button styles seen from then on, and the button.
     * With [braintreeResult], the card's 3-D Secure check that the server asks for ends with that result of the
     * Braintree screen (code and extras, as the screen finishes), delivered as the activity's result registry does.
     */
    private fun payDebt(appCard: String, braintreeResult: ActivityResult? = null): Pair<List<PAAButton.ButtonStyle?>, PAAButton> {
        val container = homeWithDebt(appCard, braintreeResult != null)
        val store = (RuntimeEnvironment.getApplication() as TestApp).store()
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = store.onReceive(action)
        }
        val reduced = recordReducedActions(store)
        store.onReceive(AppAction.Debts)
        ShadowLooper.idleMainLooper()
        val styles = mutableListOf<PAAButton.ButtonStyle?>()
        store.subscribe(object : StoreDispatcher<AppState>() {
            override fun onStateChanged(action: Action, oldState: AppState, newState: AppState) {
                newState.payDebt?.sheet?.payButtonStyle.let { if (styles.lastOrNull() != it || styles.isEmpty()) styles += it }
            }
        })
        val button = findById(container, R.id.pay_debt_pay_outstanding_balance_button) as PAAButton
        button.performClick()
        if (braintreeResult != null) {
            idleUntil { reduced.any { it is NavigationAction.PerformBraintreeVerification } }
            val check = reduced.filterIsInstance<NavigationAction.PerformBraintreeVerification>().single()
            assertEquals("pm1", check.paymentMethodId)
            assertTrue(check.toString(), !check.clientToken.isNullOrEmpty() && !check.paymentMethodNonce.isNullOrEmpty())
            ResultContractEntry.BraintreeVerification.callback(braintreeResult)
        }
        idleUntil { styles.size >= 2 && styles.last() == null }
        ShadowLooper.idleMainLooper()
        return styles to button
    }

    @Test
    fun payingShowsProgressUntilTheDebtIsPaid() {
        val (styles, button) = payDebt("pm1")

        assertEquals(listOf(PAAButton.ButtonStyle.PROGRESS, null), styles.dropWhile { it != PAAButton.ButtonStyle.PROGRESS })
        val store = (RuntimeEnvironment.getApplication() as TestApp).store()
        assertTrue("${store.state.getOrderUser()?.credits}", store.state.getOrderUser()?.credits.isNullOrEmpty())
        assertTrue(button.isEnabled)
    }

    @Test
    fun aRefusedPaymentEndsTheProgress() {
        // The server knows the user's card under another id, so it refuses the app's.
        val (styles, button) = payDebt("pm-other")

        assertEquals(listOf(PAAButton.ButtonStyle.PROGRESS, null), styles.dropWhile { it != PAAButton.ButtonStyle.PROGRESS })
        val store = (RuntimeEnvironment.getApplication() as TestApp).store()
        assertEquals(-12.5, store.state.getOrderUser()?.credits!!.single().value, 0.0)
        assertTrue(button.isEnabled)
    }

    @Test
    fun aPaymentThatAsksFor3DSecureIsPaidOnceTheCheckPasses() {
        val passed = Intent().putExtra("com.ixratia.wheely.PAYMENT_METHOD_ID", "pm1").putExtra("com.ixratia.wheely.TOKEN", "3ds-nonce")
        val (styles, button) = payDebt("pm1", ActivityResult(1, passed))

        assertEquals(listOf(PAAButton.ButtonStyle.PROGRESS, null), styles.dropWhile { it != PAAButton.ButtonStyle.PROGRESS })
        val store = (RuntimeEnvironment.getApplication() as TestApp).store()
        // The refused pay-off went again once the server had the check's outcome, and paid.
        idleUntil { store.state.getOrderUser()?.credits.isNullOrEmpty() }
        assertTrue("${store.state.getOrderUser()?.credits}", store.state.getOrderUser()?.credits.isNullOrEmpty())
        assertTrue(button.isEnabled)
    }

    @Test
    fun aFailed3DSecureCheckEndsTheProgressUnpaid() {
        val failed = Intent().putExtra("com.ixratia.wheely.PAYMENT_METHOD_ID", "pm1").putExtra("com.ixratia.wheely.ERROR_MESSAGE", "declined")
        val (styles, button) = payDebt("pm1", ActivityResult(-1, failed))

        assertEquals(listOf(PAAButton.ButtonStyle.PROGRESS, null), styles.dropWhile { it != PAAButton.ButtonStyle.PROGRESS })
        val store = (RuntimeEnvironment.getApplication() as TestApp).store()
        assertEquals(-12.5, store.state.getOrderUser()?.credits!!.single().value, 0.0)
        assertTrue(button.isEnabled)
    }

    @Test
    fun theNoticeShowsTheDebtAndOpensThePayDebtSheet() {
        val container = homeWithDebt("pm1")
        val store = (RuntimeEnvironment.getApplication() as TestApp).store()
        val afterPaying = ScreenAction4.CheckOrder(RideContext.Default, null)
        store.onReceive(MainScreenAction.PayDebtSheet(afterPaying, RideContext.Default))
        ShadowLooper.idleMainLooper()

        val title = findById(container, R.id.pay_debt_action_sheet_title_text_view) as android.widget.TextView
        assertTrue(title.text.toString(), title.text.endsWith("£12.50"))
        findById(container, R.id.pay_debt_action_sheet_view_payment_options_button)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(afterPaying, store.state.payDebt?.sheet?.dispatchAfterSuccess)
        assertEquals(null, findById(container, R.id.pay_debt_action_sheet_title_text_view))
        assertTrue(findById(container, R.id.pay_debt_pay_outstanding_balance_button)!!.isShown)
    }
}
