package unnamed

import com.ixratia.app.android.SingleScreenActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The services of a ride being booked across a pause of the home screen (the activity's steps reach the app store as
 * LifecycleEvent, which the ride screen's ServicesMiddleware takes as a MapAction): the resume asks the stand-in
 * backend for the pickup's services again, and the pause drops the refresh each answer schedules.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = ServicesResumeTest.TestApp::class)
class ServicesResumeTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> =
            ReduxStore(appStateOf(bookedRideScreen(null)), appReducer, Action::class, null)
    }

    private val server = BackendServer.start(0)
    private var launch: ActivityController<SingleScreenActivity>? = null
    private var forward: io.reactivex.functions.Consumer<Any>? = null

    @After
    fun letGo() {
        stopSingleScreenActivity(launch)
        forward?.let(AppEvents::unregister)
        server.stop()
    }

    @Test
    fun aResumedHomeScreenAsksForTheServicesAgain() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = app.store()
        val token = runBlocking { server.signIn() }
        forward = lifecycleToStore(store).also(AppEvents::register)
        launch = startSingleScreenActivity(app) { module ->
            module.definitions[DependencyKey.ByClass(V8Api::class)] = Definition(singletonScope, emptyList()) { server.api("v8/", V8Api::class.java, token) }
        }
        val seen = mutableListOf<Action>()
        recordMiddlewareActions(store, seen)
        fun answers() = seen.count { it is ServicesAction.ServicesLoaded }

        // Paused and resumed: the stand-in's services at the ride's pickup replace the ride's own (its "business"
        // is not among them, so the stand-in's default is selected).
        launch!!.pause()
        launch!!.resume()
        idleUntil { answers() == 1 }
        assertEquals(1, answers())
        val picker = store.state.getServicePickerState(RideContext.Default)!!
        assertEquals(listOf("london-business", "london-first", "london-van"), picker.services.map { it.service.id })
        assertEquals("london-business", picker.selectedServiceId)

        // Paused past the 7 s refresh the answer scheduled: no refresh is asked for.
        launch!!.pause()
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        assertEquals(0, seen.count { it is ServicesAction.ServiceChanged })
    }
}
