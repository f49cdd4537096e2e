package unnamed

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import com.ixratia.app.push.fcm.FcmMessagingService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendServer

/**
 * A push message carrying a delivery token is confirmed to the server: the push service's message goes through
 * PushNotificationHandler to the push delegates that can handle it (the host-config one, PushMessageHandler) and
 * DeliveryConfirmer, as the app's definitions register them, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushDeliveryConfirmTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun aHostConfigPushConfirmsItsTokenAndOtherPushesConfirmNothing() {
        val token = runBlocking { server.signIn() }
        SerializableTypeRegistry.component = Component(testRegistry { module ->
            defineUnregistered(module)
            module.definitions[DependencyKey.ByClass(android.content.Context::class)] =
                Definition(singletonScope, emptyList()) { org.robolectric.RuntimeEnvironment.getApplication() }
            module.definitions[DependencyKey.ByClass(ApiService2::class)] =
                Definition(singletonScope, emptyList()) { server.api("v6/", ApiService2::class.java, token) }
        })
        val store = ReduxStore(appStateOf(Screen.SplashScreen2), appReducer, Action::class, null)
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = store.onReceive(action)
        }

        val service = FcmMessagingService()
        service.onMessageReceived(RemoteMessage.Builder("app").addData("type", "chat").addData("token", "chat-1").build())
        service.onMessageReceived(
            RemoteMessage.Builder("app").addData("type", "disable_host_config").addData("token", "delivery-1").build()
        )
        idleUntil { server.confirmedDeliveries(token).isNotEmpty() }
        repeat(10) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(20) }

        assertEquals(listOf("delivery-1"), server.confirmedDeliveries(token))
    }
}
