package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.widget.FrameLayout
import com.ixratia.app.architecture.debugmenu.DebugMenuState
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2
import com.ixratia.uilib2.components.MediumCell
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

/** The side menu: it shows the home screen's user and picked payment method, and its taps reach the app store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SideMenuViewTest.TestApp::class)
class SideMenuViewTest {

    /** The application as StateBinder reads it: the app store, on the home screen with the side menu open. */
    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        override fun createStore(): ReduxStore<AppState, Action> {
            val invoice = PaymentMethod(id = "pm1", name = "Company account", last4 = null, type = PaymentMethod.TYPE_INVOICE)
            val user = User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna", last_name = "Smith", payment_methods = listOf(invoice))
            val screen = Screen.HomeScreen(userState = PaymentHolder(user, "pm1"), sideMenuState = SideMenuState(true, false))
            val state = appStateOf(screen)
            return ReduxStore(state, Record(actions), Action::class, null)
        }
    }

    @Test
    fun showsTheUserAndPaymentMethodAndSendsItsTaps() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val container = scopedContainer()

        val menu = SideMenuView(container)
        menu.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertTrue(menu.view.isShown)
        assertEquals("Anna Smith", menu.view.findViewById<MediumCell>(R.id.menu_my_info).detail.toString())
        assertEquals("Company account", menu.view.findViewById<MediumCell>(R.id.menu_payment).detail.toString())

        menu.view.findViewById<MediumCell>(R.id.my_journeys_history).performClick()
        menu.view.findViewById<android.view.View>(R.id.menu_top_toolbar_close).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(MainScreenAction.OpenHistory, SideMenuAction.CloseSideMenu), app.actions.takeLast(2))
    }
}
