package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.ixratia.app.push.fcm.FcmMessagingService
import com.ixratia.commons.auth.model.AuthenticationToken
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.backend.BackendServer

/**
 * The order push delegate and the V2Ray mode one: a push from the push service goes through PushNotificationHandler to
 * the delegates the app's definitions register; the order one's notification is posted by NotificationActionHandler
 * (attached as App attaches it) and each token is confirmed to the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderPushTest {
    private val server = BackendServer.start(0)
    private val token = runBlocking { server.signIn() }
    private val app = RuntimeEnvironment.getApplication()
    private val registry = testRegistry { module ->
        defineUnregistered(module)
        module.definitions[DependencyKey.ByClass(android.content.Context::class)] = Definition(singletonScope, emptyList()) { app }
        module.definitions[DependencyKey.ByClass(Application::class)] =
            Definition(singletonScope, emptyList()) { org.robolectric.RuntimeEnvironment.getApplication() }
        module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(app) }
        module.definitions[DependencyKey.ByClass(ApiService2::class)] =
            Definition(singletonScope, emptyList()) { server.api("v6/", ApiService2::class.java, token) }
    }
    private val store = ReduxStore(appStateOf(Screen.SplashScreen2), appReducer, Action::class, null)
    private val sent = mutableListOf<Action>()
    private val notifications = app.getSystemService(NotificationManager::class.java)

    init {
        SerializableTypeRegistry.component = Component(registry)
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = store.onReceive(action)
        }
        recordMiddlewareActions(store, sent)
        val subscribed = object : NamedSource { override var text: String? = "user-1" }
        val signedIn = object : AuthTokenHolder { override var token: AuthenticationToken? = AuthenticationToken(null, null, "t") }
        val handler = NotificationActionHandler(signedIn, OrderNotificationFactory(OkHttpClient(), app), notifications, SoundPlayer(app), subscribed)
        handler.attach(store)
        store.middlewares.add(Action2::class to handler)
    }

    @After
    fun stop() = server.stop()

    private fun push(vararg data: Pair<String, String>) =
        FcmMessagingService().onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())

    private fun confirmed(count: Int): List<String> {
        idleUntil { server.confirmedDeliveries(token).size >= count }
        return server.confirmedDeliveries(token).sorted()
    }

    @Test
    fun anUnreadableDueDateStillShowsAndARemovalWithoutThreadSendsNothing() {
        push("message" to "Soon", "due_date" to "tomorrow")
        push("action" to "remove_order_push", "token" to "remove-1")
        push("action" to "remove_order_push", "thread_id" to "order-7", "token" to "remove-2")

        val shows = sent.filterIsInstance<NotificationAction.ShowWheelyNotification>()
        assertEquals(listOf("Soon"), shows.map { it.envelope.message })
        assertNull(shows.single().envelope.dueDate)
        assertEquals(listOf("order-7"), sent.filterIsInstance<NotificationAction.ExecuteWheelyNotificationAction>().map { it.action.threadId })
        assertEquals(listOf("remove-2"), confirmed(1))
    }

    @Test
    fun aV2RayPushSetsTheStoredModeAndAnUnknownModeKeepsIt() {
        val preferences = registry.provider(DependencyKey.ByClass(AppPreferences::class)).get() as AppPreferences

        push("type" to "v2ray_mode", "mode" to "ON", "token" to "v2ray-1")
        assertEquals(V2RayMode.ON, preferences.v2RayMode)
        push("type" to "v2ray_mode", "mode" to "sideways", "token" to " ")
        assertEquals(V2RayMode.ON, preferences.v2RayMode)

        assertEquals(listOf("v2ray-1"), confirmed(1))
    }

    @Test
    fun aPushShowsItsTitleAsTitleAndAChatWithoutOrderIdShowsItsTimeInMilliseconds() {
        val factory = OrderNotificationFactory(OkHttpClient(), app)
        val push = factory.buildPushNotification(PushPayload.MessageEnvelope(title = "Your driver", message = "Arrives soon"), null)!!
        assertEquals("Your driver", push.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Arrives soon", push.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val chat = factory.buildShortcutNotification(null, "A-12", null, "Hello", null, ChatPayload.Ids("order-7", "chat-7"))!!
        val sent = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(chat)!!.messages.single()
        assertTrue(sent.timestamp > java.time.Instant.parse("2020-01-01T00:00:00Z").toEpochMilli())
    }
}
