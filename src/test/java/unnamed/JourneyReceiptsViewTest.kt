package unnamed

import android.view.View
import com.ixratia.app.obj.User2
import com.ixratia.app.ui.widget.ColoredSwitch
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The journey receipts modal: it shows the user's receipt settings, and a switch tap asks for the settings update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JourneyReceiptsViewTest.TestApp::class)
class JourneyReceiptsViewTest {

    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), email = "a@site.test")),
                modalState = ScreenState5.Payment(ReceiptDestination.JourneyReceipts),
            )
            return ReduxStore(appStateOf(screen), Record(actions), Action::class, null)
        }
    }

    @Test
    fun settingsAreShownAndTheSwitchAsksForTheUpdate() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val registry = testRegistry()
        Factory.registry = registry
        val container = scopedContainer(registry)

        val screen = JourneyReceiptsView(container)
        screen.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val root = screen.view
        // No settings: personal receipts count as on; with no corporate method the corporate cell is off.
        val personalCell = root.findViewById<Cell>(R.id.journey_receipts_send_to_email_personal_cell)
        assertTrue(personalCell.findViewById<ColoredSwitch>(R.id.trail_switch).isChecked)
        assertFalse(root.findViewById<View>(R.id.journey_receipts_send_to_email_corporate_cell).isEnabled)
        assertEquals(View.GONE, root.findViewById<View>(R.id.journey_receipts_send_to_email_corporate_field).visibility)

        personalCell.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(ReceiptEmailSetting.DisablePersonalReceipts in app.actions)
        val update = app.actions.filterIsInstance<AccountAction.UpdateUser>().single()
        assertEquals(UpdateContext.PersonalReceipts, update.context)
        assertEquals(false, update.user.settings?.send_personal_receipts_to_email)
    }

    @Test
    fun afterAPauseAndResumeTheSwitchStillAsksForTheUpdate() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val registry = testRegistry()
        Factory.registry = registry
        val screen = JourneyReceiptsView(scopedContainer(registry))
        screen.show {}
        screen.onPause()
        screen.onResume()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        screen.view.findViewById<Cell>(R.id.journey_receipts_send_to_email_personal_cell).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(UpdateContext.PersonalReceipts, app.actions.filterIsInstance<AccountAction.UpdateUser>().single().context)
    }
}
