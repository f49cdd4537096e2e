package unnamed

import android.app.Application
import com.ixratia.app.push.fcm.FcmMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A new push token from the push service reaches the app store, where the chat reads it to register pushes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FcmMessagingServiceTest {

    @Test
    fun newTokenIsKeptInTheAppState() {
        val store = ReduxStore(appStateOf(Screen.SplashScreen2), appReducer, Action::class, null)
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = store.onReceive(action)
        }

        FcmMessagingService().onNewToken("push-token-1")

        assertEquals("push-token-1", store.state.fcmState.token)
    }
}
