package unnamed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.view.children
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.design.PAAButton
import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer
import java.util.concurrent.TimeUnit

/**
 * A ride confirm refused because the card needs a 3-D Secure check (internal_3ds_required): the ride screen's
 * PaymentErrorHandler asks for the card's verification, which the activity's bottom sheet shows (VerifyPaymentMethodSheet);
 * its button runs the check on the stand-in backend (the sheet's PaymentActionHandler, the Braintree screen's result)
 * and, once the card passes, the ride's confirm goes again.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = VerifyPaymentMethodSheetTest.TestApp::class)
class VerifyPaymentMethodSheetTest {

    class TestApp : StoreTestApp(), AppComponent {
        lateinit var user: com.ixratia.app.obj.User2
        override fun createStore(): ReduxStore<AppState, Action> =
            ReduxStore(appStateOf(bookedRideScreen("pm1").copy(userState = PaymentHolder(user, "pm1"))), appReducer, Action::class, null)
    }

    private val server = BackendServer.start(0)
    private var launch: ActivityController<SingleScreenActivity>? = null
    private val device = DeviceInfo(AndroidIds("id", null), null, "brand", "model", null, false, null, null, null, Os("android", "15"), "1", false)

    @After
    fun letGo() {
        stopSingleScreenActivity(launch)
        server.stop()
    }

    /** Confirms the booked ride with the card pm1, which the server refuses until it passes a 3-D Secure check; taps verify. */
    private fun refusedAndVerifying(): Triple<ReduxStore<AppState, Action>, BottomSheet, MutableList<Action>> {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val token = runBlocking { server.signIn() }
        server.owe(token, "GBP", 0.0, "pm1")
        server.requireThreeDs(token, "pm1")
        app.user = runBlocking { server.api("v6/", ApiService2::class.java, token).getUserDetails().user }
        val store = (app as RideScreenState3).store()
        val sent = recordReducedActions(store)
        val activity = startSingleScreenActivity(app) { module ->
            module.definitions[DependencyKey.ByClass(ApiService::class)] = Definition(singletonScope, emptyList()) { server.api("v6/", ApiService::class.java, token) }
            module.definitions[DependencyKey.ByClass(DeviceInfoProvider::class)] = Definition(singletonScope, emptyList()) {
                object : DeviceInfoProvider {
                    override fun collectDeviceInfo(refresh: Boolean) = flowOf(device)
                }
            }
        }.also { launch = it }.get()
        // The ride screen's handler of refused confirms, as RideScreen2 binds it.
        val errors: Middleware = PaymentErrorHandler(activity, RideContext.Default)
        errors.attach(store)
        store.middlewares.add(ActionMarker::class to errors)

        val refusal = WheelyApiError.Struct(
            NullableStatusCode(422),
            WheelyApiErrorModel("internal_3ds_required", null, mapOf("internal_3ds_required" to listOf("3-D Secure"))),
        )
        val analytics = OrderConfirmationAnalyticsData(null, SearchType.Home, SearchType.Home, "Business", false, false, false)
        store.onReceive(OrderFlowEvent.OrderConfirmError("pm1", refusal, RideContext.Default, analytics))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val shown = store.state.bottomSheetState as Action4.VerifyPaymentMethod
        assertEquals("pm1", shown.paymentMethod?.id)
        assertEquals(ScreenAction4.CheckOrder(RideContext.Default, null), shown.dispatchAfterSuccess)
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        assertEquals(View.VISIBLE, sheet.frame.visibility)
        val card = PaymentMethod.PaymentMethodFactory.createFromPaymentMethod(activity::getString, shown.paymentMethod!!) as PaymentMethod.Card
        assertEquals(brandName(card, activity), sheet.findViewById<Cell>(R.id.verify_payment_method_cell).title.toString())
        assertTrue(texts(sheet).toString(), texts(sheet).any { it.contains(activity.getString(R.string.verify_payment_method_bottomsheet_subtitle)) })

        val button = sheet.findViewById<PAAButton>(R.id.verify_payment_method_sheet_action_button)
        button.performClick()
        idleUntil { sent.any { it is NavigationAction.PerformBraintreeVerification } }
        assertEquals(PAAButton.ButtonStyle.PROGRESS, (store.state.bottomSheetState as Action4.VerifyPaymentMethod).actionButtonState)
        assertEquals("pm1", sent.filterIsInstance<NavigationAction.PerformBraintreeVerification>().single().paymentMethodId)
        return Triple(store, sheet, sent)
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) view.children.flatMap { texts(it) }.toList() else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun aRideRefusedFor3DSecureIsConfirmedAgainOnceTheCardPasses() {
        val (_, _, sent) = refusedAndVerifying()
        sent.clear()
        val passed = Intent().putExtra("com.ixratia.wheely.PAYMENT_METHOD_ID", "pm1").putExtra("com.ixratia.wheely.TOKEN", "3ds-nonce")
        ResultContractEntry.BraintreeVerification.callback(ActivityResult(1, passed))
        idleUntil { sent.any { it is ScreenAction4.CheckOrder } }

        val succeeded = sent.indexOf(PaymentAction.UpdateCardSucceeded)
        assertTrue("$sent", succeeded >= 0 && sent.indexOf(ScreenAction4.CheckOrder(RideContext.Default, null)) > succeeded)
    }

    @Test
    fun aFailedCheckLeavesTheRideUnconfirmedAndTheButtonReady() {
        val (store, _, sent) = refusedAndVerifying()
        sent.clear()
        val failed = Intent().putExtra("com.ixratia.wheely.PAYMENT_METHOD_ID", "pm1").putExtra("com.ixratia.wheely.ERROR_MESSAGE", "declined")
        ResultContractEntry.BraintreeVerification.callback(ActivityResult(-1, failed))
        idleUntil { sent.any { it is VerificationResult.VerificationError } }
        ShadowLooper.idleMainLooper()

        assertTrue("$sent", sent.none { it is ScreenAction4.CheckOrder || it == PaymentAction.UpdateCardSucceeded })
        assertEquals(PAAButton.ButtonStyle.NORMAL, (store.state.bottomSheetState as Action4.VerifyPaymentMethod).actionButtonState)
    }
}
