package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.widget.FrameLayout
import android.widget.TextView
import com.ixratia.app.architecture.debugmenu.DebugMenuState
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The cancellation reasons modal: it shows the reasons of the home screen's modal state, and a tapped reason is sent for the order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CancellationReasonsViewTest.TestApp::class)
class CancellationReasonsViewTest {

    /** The application as StateBinder reads it: the app store, on the home screen with the reasons modal open. */
    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        override fun createStore(): ReduxStore<AppState, Action> {
            val reasons = listOf(CancellationReason("late", "Driver is late"), CancellationReason("plans", "Plans changed"))
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                modalState = ScreenState5.CancellationReasons("o1", reasons),
            )
            val state = appStateOf(screen)
            return ReduxStore(state, Record(actions), Action::class, null)
        }
    }

    @Test
    fun reasonsAreShownAndATappedReasonIsSentForTheOrder() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val container = scopedContainer()

        val screen = CancellationReasonsView(container)
        screen.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertTrue(screen.view.isShown)
        val rows = screen.reasonsLayout
        assertEquals(2, rows.childCount)
        assertEquals("Plans changed", rows.getChildAt(1).findViewById<TextView>(R.id.item_cancellation_reason_title).text.toString())

        rows.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val sent = app.actions.filterIsInstance<OrderAction.SendCancellationReason>().single()
        assertEquals("o1" to "late", sent.orderId to sent.reasonKey)
    }
}
