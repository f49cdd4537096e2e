package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wallet.PaymentData
import com.ixratia.app.EnvironmentProvider
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2
import com.ixratia.uilib2.components.PaymentCell
import com.ixratia.uilib2.components.SmallCell
import com.ixratia.wheely.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Adding a card where Google Pay can pay: the payment method sheet's add row goes to the RideActionHandler the
 * activity's ride screen binds, whose Google Pay gate opens the activity's add-card options sheet, which offers Google Pay and an ordinary card;
 * the ordinary card hands over to the booking's add-card screen (BookingEvent.OpenAddCard) and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardAddOptionsViewTest.TestApp::class)
class CardAddOptionsViewTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val methods = listOf(PaymentMethod(id = "pm1", name = "4242 Visa", last4 = "4242", type = PaymentMethod.TYPE_CARD, card_brand = "visa"))
            // Google Pay can pay here, through the checkout gateway, as the app's payment state says once it has asked.
            val googlePay = PaymentProvider2(PaymentProviderType.GOOGLE_PAY, PaymentProviderAttributes(TokenizationProvider.CHECKOUTV2, emptyMap()))
            val screen = Screen.HomeScreen(
                paymentState = PaymentState(availableDebtPaymentProviders = listOf(googlePay), isReadyToPay = true),
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), payment_methods = methods), selectedPaymentMethodId = "pm1"),
                modalRideState = ModalRideState(RideState2(RideContext.Default)),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    /** Google Pay as a device with it answers: it can pay. */
    private object ReadyGooglePay : GooglePayService {
        override fun checkReadiness(): Task<Boolean> = Tasks.forResult(true)
        override fun loadPaymentData(params: GooglePayParams): Task<PaymentData> = Tasks.forException(IllegalStateException("not asked"))
    }

    private var launch: ActivityController<SingleScreenActivity>? = null
    private var linkedGooglePay: FeatureFlag? = null

    @After
    fun letGo() {
        linkedGooglePay?.let { FeatureToggles.states.value["linked_google_pay"] = it }
        stopSingleScreenActivity(launch)
    }

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    @Test
    fun theAddRowOpensTheOptionsAndTheOrdinaryCardHandsOverToAddCard() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = app.store()
        val sent = recordReducedActions(store)
        launch = startSingleScreenActivity(app) { module ->
            module.definitions[DependencyKey.ByClass(GooglePayService::class)] = Definition(singletonScope, emptyList()) { ReadyGooglePay }
        }
        val activity = launch!!.get()
        // The payment terms link's host: the environment's config and the registry's host holders.
        EnvironmentProvider.appContext = app
        EnvironmentProvider.environment = Environment.QA
        SerializableTypeRegistry.component = Component(testRegistry { module ->
            defineUnswappedHosts(module)
        })
        // linked Google Pay is on for this user
        linkedGooglePay = FeatureToggles.get("linked_google_pay")
        FeatureToggles.states.value["linked_google_pay"] = FeatureFlag.Variation(true, null)

        // The confirmation sheet's payment row opens the payment method sheet; its add row follows the card.
        val container = scopedContainer(Factory.registry)
        val confirmation = ConfirmationSheet(activity, container, container, RideContext.Default)
        confirmation.show {}
        idle()
        confirmation.paymentButton.performClick()
        idle()
        assertEquals(Action4.SelectPaymentMethodForConfirmation(RideContext.Default), store.state.bottomSheetState)
        val methodsSheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        val list = methodsSheet.findViewById<RecyclerView>(R.id.ride_payment_methods_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        // the ride screen's gate opens the options once; the sheet shows the two options and the payment terms
        assertEquals(sent.toString(), 1, sent.count { it is UiAction.ShowAddCardOptions })
        assertTrue(sent.toString(), store.state.bottomSheetState is Action4.ChooseCard)
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        assertEquals(View.VISIBLE, sheet.frame.visibility)
        val googlePay = sheet.findViewById<PaymentCell>(R.id.add_options_google_pay_card)
        val ordinaryCard = sheet.findViewById<PaymentCell>(R.id.add_options_ordinary_card)
        assertEquals(activity.getString(R.string.google_pay_text), googlePay.title.toString())
        assertEquals(activity.getString(R.string.add_options_ordinary_card), ordinaryCard.title.toString())
        val terms = sheet.findViewById<SmallCell>(R.id.add_options_tnc).title.toString()
        assertTrue(terms, terms.contains(activity.getString(R.string.global_payment_tnc_link)))

        // the ordinary card: the booking's add-card screen, then the sheet closes
        ordinaryCard.performClick()
        idle()
        assertTrue(sent.toString(), BookingEvent.OpenAddCard(RideContext.Default) in sent)
        assertTrue(sent.toString(), UiAction.CloseBottomSheet in sent)
        assertNull(store.state.bottomSheetState)
    }
}
