package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The confirmation sheet's payment row, for a user with cards: it opens the activity's payment method sheet, and
 * picking another card there makes it the ride's payment method.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PaymentMethodSheetTest.TestApp::class)
class PaymentMethodSheetTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val methods = listOf(
                PaymentMethod(id = "pm1", name = "4242 Visa", last4 = "4242", type = PaymentMethod.TYPE_CARD, card_brand = "visa"),
                PaymentMethod(id = "pm2", name = "5555 Mastercard", last4 = "5555", type = PaymentMethod.TYPE_CARD, card_brand = "mastercard"),
            )
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), payment_methods = methods), selectedPaymentMethodId = "pm1"),
                modalRideState = ModalRideState(RideState2(RideContext.Default)),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    @Test
    fun thePaymentRowOpensTheMethodsAndPickingOneChangesTheRidesMethod() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val sent = recordReducedActions(store)
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        val registry = Factory.registry
        val container = scopedContainer(registry)
        val confirmation = ConfirmationSheet(activity, container, container, RideContext.Default)
        confirmation.show {}
        idle()
        val firstTitle = confirmation.paymentTitle.text.toString()

        // the payment row opens the payment method sheet for this ride
        confirmation.paymentButton.performClick()
        idle()
        assertEquals(Action4.SelectPaymentMethodForConfirmation(RideContext.Default), store.state.bottomSheetState)
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        assertEquals(View.VISIBLE, sheet.frame.visibility)
        val list = sheet.findViewById<RecyclerView>(R.id.ride_payment_methods_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // both cards, then the add row
        assertEquals(3, list.adapter!!.itemCount)

        // picking the second card makes it the ride's payment method, and the row shows it
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(sent.toString(), "pm2", store.state.getOrderDetails()?.selectedPaymentMethodId)
        assert(confirmation.paymentTitle.text.toString() != firstTitle) { "the payment row still shows $firstTitle" }
    }
}
