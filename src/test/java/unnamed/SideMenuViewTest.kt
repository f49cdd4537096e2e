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

    /** Records what reaches the app store's reducer. */
    private class Record(val actions: MutableList<Action>) : Reducer<Action, AppState, AppState> {
        override fun reduce(action: Action, substate: AppState, context: AppState): AppState = substate.also { actions += action }
    }

    /** The application as StateBinder reads it: the app store, on the home screen with the side menu open. */
    class TestApp : Application(), RideScreenState3 {
        val actions = mutableListOf<Action>()
        private val store: ReduxStore<AppState, Action> by lazy {
            val invoice = PaymentMethod(id = "pm1", name = "Company account", last4 = null, type = PaymentMethod.TYPE_INVOICE)
            val user = User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna", last_name = "Smith", payment_methods = listOf(invoice))
            val screen = Screen.HomeScreen(userState = PaymentHolder(user, "pm1"), sideMenuState = SideMenuState(true, false))
            val state = AppState(
                screen, PermissionState(), LifecycleState.InitialState, LocationState.NotAvailable(), GeoPoint(0.0, 0.0),
                null, null, StoredActivityResults(null, null), SupportState(), FcmState(), PublicKeyState(), V2RayState(), DebugMenuState(),
            )
            ReduxStore(state, Record(actions), Action::class, null)
        }

        override fun store(): ReduxStore<AppState, Action> = store
        override val container: Resolver get() = error("not read")
        override val routing: AuthTokenStore get() = error("not read")
        override val preferences: AppPreferences get() = error("not read")
        override fun getSettings(): AppSettings = error("not read")
    }

    private object AppModule

    /** A context wrapper that holds a scope, as the activity does. */
    private class ScopedContext(base: Context, val scope: NetworkClient) : ContextWrapper(base), ResolverOwner {
        override fun getResolver(): NetworkClient = scope
    }

    @Test
    fun showsTheUserAndPaymentMethodAndSendsItsTaps() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val scope = Component(DependencyRegistry(null, setOf(AppModule), mapOf(AppModule to { module: Module ->
            module.definitions[DependencyKey.ByClass(BackPressDispatcher::class)] = Definition(singletonScope, emptyList()) { BackPressDispatcher() }
        })))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(ScopedContext(activity, scope)).also(activity::setContentView)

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
