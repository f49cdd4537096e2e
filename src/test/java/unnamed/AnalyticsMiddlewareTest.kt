package unnamed

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app store's analytics middleware, attached as App attaches it: a confirmation action becomes its event. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a bare Application, not the manifest's unnamed.App
class AnalyticsMiddlewareTest {

    private val received = LinkedBlockingQueue<ActionEvent>()
    private val tracker = object : AnalyticsEventTracker {
        override fun apply(event: ActionEvent) {
            received.add(event)
        }
    }

    @Before
    fun registerTracker() {
        Analytics.trackers.add(tracker)
    }

    @After
    fun forgetTracker() {
        Analytics.trackers.remove(tracker)
    }

    @Test
    fun clearingTheConfirmationsCommentSendsTheCommentCancelEventAndStillReachesTheReducer() {
        val reduced = mutableListOf<Action>()
        val store = ReduxStore(appStateOf(Screen.SplashScreen2), Record(reduced), Action::class, null)
        val middleware = AnalyticsMiddleware()
        middleware.attach(store)
        store.middlewares.add(Action2::class to middleware)

        val action = BookingEvent.ClearComment(RideContext.Default)
        store.onReceive(action)

        val event = received.poll(5, TimeUnit.SECONDS)
        assertEquals(ActionEvent("Ride - Confirmation - Comment - Cancel", null, listOf(EventSource.SNOWPLOW)), event)
        // The middleware only observes: the action goes on to the reducer.
        assertTrue(action in reduced)
    }
}
