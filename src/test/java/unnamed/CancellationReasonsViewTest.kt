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

    /** Records what reaches the app store's reducer. */
    private class Record(val actions: MutableList<Action>) : Reducer<Action, AppState, AppState> {
        override fun reduce(action: Action, substate: AppState, context: AppState): AppState = substate.also { actions += action }
    }

    /** The application as StateBinder reads it: the app store, on the home screen with the reasons modal open. */
    class TestApp : Application(), RideScreenState3 {
        val actions = mutableListOf<Action>()
        private val store: ReduxStore<AppState, Action> by lazy {
            val reasons = listOf(CancellationReason("late", "Driver is late"), CancellationReason("plans", "Plans changed"))
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                modalState = ScreenState5.CancellationReasons("o1", reasons),
            )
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
    fun reasonsAreShownAndATappedReasonIsSentForTheOrder() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val scope = Component(DependencyRegistry(null, setOf(AppModule), mapOf(AppModule to { module: Module ->
            module.definitions[DependencyKey.ByClass(BackPressDispatcher::class)] = Definition(singletonScope, emptyList()) { BackPressDispatcher() }
        })))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(ScopedContext(activity, scope)).also(activity::setContentView)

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
