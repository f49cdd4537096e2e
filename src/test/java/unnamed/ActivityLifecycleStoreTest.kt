package unnamed

import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.obj.User2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The app's activity hands its steps on the bus to the app store (App registers lifecycleToStore on AppEvents; its
 * wiring is skipped under Robolectric, so the test registers it as App does): FlowStateReducer follows them into
 * activityLifecycleState, and the order store still gets AppLifecycleAction.Started on the start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ActivityLifecycleStoreTest.TestApp::class)
class ActivityLifecycleStoreTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> =
            ReduxStore(appStateOf(Screen.HomeScreen(userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))))), appReducer, Action::class, null)
    }

    private var launch: ActivityController<SingleScreenActivity>? = null
    private var forward: io.reactivex.functions.Consumer<Any>? = null

    @After
    fun letGo() {
        stopSingleScreenActivity(launch)
        forward?.let(AppEvents::unregister)
    }

    @Test
    fun theActivitysStepsReachTheStoresLifecycleState() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = app.store()
        forward = lifecycleToStore(store).also(AppEvents::register)
        val reduced = recordReducedActions(store)

        launch = startSingleScreenActivity(app)
        assertEquals(LifecycleState.ResumedState, store.state.activityLifecycleState)
        val steps = reduced.filter { it is LifecycleEvent || it is AppLifecycleAction }
        assertEquals(listOf(LifecycleEvent.OnCreate, AppLifecycleAction.Started, LifecycleEvent.OnStart, LifecycleEvent.OnResume), steps)

        launch!!.pause()
        assertEquals(LifecycleState.StartedState, store.state.activityLifecycleState)
    }
}
