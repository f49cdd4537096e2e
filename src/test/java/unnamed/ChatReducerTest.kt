package unnamed

import android.app.Application
import com.ixratia.app.architecture.debugmenu.DebugMenuState
import com.ixratia.app.obj.User2
import com.sendbird.android.message.BaseMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.datetime.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Opening a ride's chat through the store: the chat reducer asks the chat service for the ride's channel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatReducerTest {

    @Test
    fun openingTheRideChatFetchesItsChannelFromTheChatService() {
        val app = RuntimeEnvironment.getApplication()
        val interactor = SendBirdInteractor(CoroutineScope(Dispatchers.Unconfined), app, "app", TimeZone.UTC, { "qa" })
        // The driver (9) is on the way for ride 7; the chat is connected.
        val order = Order(pickup = Place.Site(position = GeoPoint(0.0, 0.0)), id = "7", can_upsert_feedback = false,
            driver = Driver("9"), mStatus = Order.STATUS_ON_THE_WAY)
        val home = Screen.HomeScreen(
            ordersState = OrdersState(listOf(order)),
            chatState = ChatState(ChatConnectionState.Connected),
            userState = PaymentHolder(User2("42", PhoneNumber("+440000000000"), first_name = "Ann")),
        )
        val state = appStateOf(home)
        val actions = mutableListOf<Action>()
        val store = ReduxStore(state, Record(actions), Action::class, null)
        val reducer = ChatReducer(interactor, TimeoutController(), SoundPlayer(app))
        reducer.attach(store) // initialises the chat service
        store.middlewares.add(Action::class to reducer)
        // The passenger is signed in to the chat, as the connect step does.
        interactor.updateUser("42", "Ann") { it.getOrThrow() }

        store.onReceive(HomeEvent.OpenChat("7"))

        assertTrue(actions.first() is HomeEvent.OpenChat)
        assertEquals(ChatStateEvent.ShowMessage("7", "7_42_9_qa"), actions[1])
        val connection = actions[2] as ChatEvent.UpdateConnectionState
        assertEquals("7_42_9_qa", connection.channelId)
        assertEquals("7_42_9_qa", (connection.connectionState as ChannelState.Online).channel.id)
    }

    @Test
    fun historyOfAnotherChannelIsNotMarkedReadOnTheOpenChat() {
        val app = RuntimeEnvironment.getApplication()
        val interactor = SendBirdInteractor(CoroutineScope(Dispatchers.Unconfined), app, "app", TimeZone.UTC, { "qa" })
        // Ride 7's chat is open and online; ride 8's history brings a message not seen yet.
        val open = object : ChatInteractor.Channel { override val id = "7_42_9_qa" }
        val home = Screen.HomeScreen(
            chatState = ChatState(ChatConnectionState.Connected, listOf(ChatChannelState("7", open.id, connectionState = ChannelState.Online(open)))),
            userState = PaymentHolder(User2("42", PhoneNumber("+440000000000"), first_name = "Ann")),
            homeChatState = HomeChatState("7", null, null),
        )
        val actions = mutableListOf<Action>()
        val store = ReduxStore(appStateOf(home), Record(actions), Action::class, null)
        val reducer = ChatReducer(interactor, TimeoutController(), SoundPlayer(app))
        reducer.attach(store)
        store.middlewares.add(Action::class to reducer)
        val unseen = SendBirdInteractor.ChatMessage(object : BaseMessage(5, "Hi", null, 0) {}, TimeZone.UTC)

        store.onReceive(ChatEvent.AddEarlierPreviousMessages("8_42_5_qa",
            listOf(ChatMessage.Received(5, ChatMessageContent.Text("Hi"), IncomingStatus.Sent(unseen), unseen.sentAt))))

        assertFalse("$actions", actions.any { it is NotificationAction.CancelNotificationsWithTags || it is ChatEvent.SetIncomingMessageSeen })
    }
}
