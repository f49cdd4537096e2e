package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixratia.app.obj.User2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The ride's confirmation sheet for a user with no payment method: its payment row offers to add a card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConfirmationSheetTest.TestApp::class)
class ConfirmationSheetTest {

    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                modalRideState = ModalRideState(RideState2(RideContext.Default)),
            )
            return ReduxStore(appStateOf(screen), Record(actions), Action::class, null)
        }
    }

    @Test
    fun paymentRowWithoutAMethodAddsACard() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val registry = testRegistry()
        Factory.registry = registry
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = scopedContainer(registry)

        val sheet = ConfirmationSheet(activity, container, container, RideContext.Default)
        sheet.show {}
        ShadowLooper.idleMainLooper()

        assertTrue(app.actions.contains(ConfirmationIntent.Opened(RideContext.Default)))
        assertEquals(View.VISIBLE, sheet.addCardIcon.visibility)
        assertEquals(View.GONE, sheet.paymentTitle.visibility)
        assertEquals(activity.getText(com.ixratia.wheely.R.string.confirmation_service_payment_add_card).toString(), sheet.paymentSubtitle.text.toString())

        sheet.paymentButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(BookingEvent.OpenAddCard(RideContext.Default), app.actions.last())
    }
}
