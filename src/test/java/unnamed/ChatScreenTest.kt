package unnamed

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.datetime.TimeZone
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The ride's chat over the home screen: opening it shows the chat, and a typed message goes out on the ride's channel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChatScreenTest.TestApp::class)
class ChatScreenTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            // The driver (19) is on the way for ride 17 (a channel no other test uses: the chat stand-in keeps its messages); the chat is connected.
            val order = Order(pickup = Place.Site(position = GeoPoint(0.0, 0.0)), id = "17", can_upsert_feedback = false,
                driver = Driver("19", name = "Bob"), mStatus = Order.STATUS_ON_THE_WAY)
            val screen = Screen.HomeScreen(
                ordersState = OrdersState(listOf(order)),
                chatState = ChatState(ChatConnectionState.Connected),
                userState = PaymentHolder(User2("42", PhoneNumber("+440000000000"), first_name = "Ann")),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    @Test
    fun openingTheRideChatShowsItAndATypedMessageGoesOut() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val store = (app as RideScreenState3).store()
        // The chat reducer over the chat stand-in, attached as the app attaches it; the passenger is signed in to the chat.
        val interactor = SendBirdInteractor(CoroutineScope(Dispatchers.Unconfined), app, "app", TimeZone.UTC, { "qa" })
        val chat = ChatReducer(interactor, TimeoutController(), SoundPlayer(app))
        chat.attach(store)
        store.middlewares.add(Action::class to chat)
        interactor.updateUser("42", "Ann") { it.getOrThrow() }

        val container = showHomeScreen(app)
        assertNull(container.findViewById<View>(R.id.chat_input))

        // What the active ride's chat button sends.
        store.onReceive(HomeEvent.OpenChat("17"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals("Bob", container.findViewById<TextView>(R.id.chat_driver_name).text.toString())
        assertEquals(app.getString(R.string.active_ride_on_the_way), container.findViewById<TextView>(R.id.chat_ride_status).text.toString())
        val send = container.findViewById<View>(R.id.chat_send)
        assertEquals(false, send.isEnabled)

        container.findViewById<EditText>(R.id.chat_input).setText("On my way down")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(true, send.isEnabled)
        send.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // The message is on the ride's channel of the chat service, and the chat lists it.
        val channel = (store.state.currentChannel()!!.connectionState as ChannelState.Online).channel
        assertEquals("17_42_19_qa", channel.id)
        val history = mutableListOf<ChatInteractor.MessageCopy>()
        interactor.getPreviousMessages(channel) { history += it.getOrThrow() }
        assertEquals(listOf(ChatMessageContent.Text("On my way down")), history.map { it.chatContent })
        val rows = container.findViewById<RecyclerView>(R.id.chat_items)
        assertEquals(listOf("On my way down"),
            (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.chat_outgoing_message_text)?.text?.toString() })
    }
}
