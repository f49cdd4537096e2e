package unnamed

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import com.ixratia.app.push.fcm.FcmMessagingService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    private val token = runBlocking { server.signIn() }
    private val registry = testRegistry { module ->
        defineUnregistered(module)
        module.definitions[DependencyKey.ByClass(android.content.Context::class)] =
            Definition(singletonScope, emptyList()) { org.robolectric.RuntimeEnvironment.getApplication() }
        module.definitions[DependencyKey.ByClass(Application::class)] =
            Definition(singletonScope, emptyList()) { org.robolectric.RuntimeEnvironment.getApplication() }
        module.definitions[DependencyKey.ByClass(AppPreferences::class)] =
            Definition(singletonScope, emptyList()) { AppPreferences(org.robolectric.RuntimeEnvironment.getApplication()) }
        module.definitions[DependencyKey.ByClass(ApiService2::class)] =
            Definition(singletonScope, emptyList()) { server.api("v6/", ApiService2::class.java, token) }
    }
    private val service = FcmMessagingService()

    init {
        SerializableTypeRegistry.component = Component(registry)
        val store = ReduxStore(appStateOf(Screen.SplashScreen2), appReducer, Action::class, null)
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = store.onReceive(action)
        }
    }

    @After
    fun stop() = server.stop()

    private fun push(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())

    /** Lets the confirmations in flight land: until [count] have, then a little longer for any stray one. */
    private fun confirmed(count: Int): List<String> {
        idleUntil { server.confirmedDeliveries(token).size >= count }
        repeat(10) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        return server.confirmedDeliveries(token)
    }

    @Test
    fun aHostConfigPushConfirmsItsTokenAndOtherPushesConfirmNothing() {
        push("type" to "chat", "token" to "chat-1")
        push("type" to "disable_host_config", "token" to "delivery-1")

        assertEquals(listOf("delivery-1"), confirmed(1))
    }

    @Test
    fun hostConfigPushesSwitchTheHostsAndAnUnreadablePayloadChangesNothing() {
        val hosts = registry.provider(DependencyKey.ByClass(HostConfigProvider::class)).get() as HostConfigProvider
        val payload = """[{"priority": 0, "group": null, "sort_number": null, "source": "push", "conditions": [],
            "hosts": {"API": "api.push.test", "CDN": "cdn.push.test", "AUTOCOMPLETE": "ac.push.test", "MDT": null},
            "occurrences_hosts": {"RECEIPTS": null, "API": null, "CDN": null, "WEB": "web.push.test"},
            "analytics_urls": null, "telemetry_urls": null}]"""

        push("type" to "enable_host_config", "payload" to payload, "token" to "enable-1")
        assertEquals("api.push.test", hosts.state?.hosts?.api)
        push("type" to "enable_host_config", "payload" to "{not a list", "token" to "enable-2")
        assertEquals("api.push.test", hosts.state?.hosts?.api)
        push("type" to "disable_host_config", "token" to "disable-1")
        assertNull(hosts.state)

        // The three confirmations go out side by side, in any order.
        assertEquals(listOf("disable-1", "enable-1", "enable-2"), confirmed(3).sorted())
    }
}
