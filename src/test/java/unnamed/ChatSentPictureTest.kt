package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.FileMessageCreateParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.datetime.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * The passenger's pictures in the ride's chat (one sent earlier, one confirmed now) show as sent picture rows; a sent
 * text file shows none. A tap on a picture shows it over the chat; its close button goes back to the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChatSentPictureTest.TestApp::class)
class ChatSentPictureTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            // The driver (29) is on the way for ride 33 (a channel no other test uses); the chat is connected.
            val order = Order(pickup = Place.Site(position = GeoPoint(0.0, 0.0)), id = "33", can_upsert_feedback = false,
                driver = Driver("29", name = "Bob"), mStatus = Order.STATUS_ON_THE_WAY)
            val screen = Screen.HomeScreen(
                ordersState = OrdersState(listOf(order)),
                chatState = ChatState(ChatConnectionState.Connected),
                userState = PaymentHolder(User2("42", PhoneNumber("+440000000000"), first_name = "Ann")),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    @Test
    fun thePassengersPicturesShowAsSentPictureRowsAndOpenFullView() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val store = (app as RideScreenState3).store()
        val interactor = SendBirdInteractor(CoroutineScope(Dispatchers.Unconfined), app, "app", TimeZone.UTC, { "qa" })
        val chat = ChatReducer(interactor, TimeoutController(), SoundPlayer(app))
        chat.attach(store)
        store.middlewares.add(Action::class to chat)
        interactor.updateUser("42", "Ann") { it.getOrThrow() }

        val picture = { name: String ->
            File(app.cacheDir, name).apply {
                outputStream().use { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        // Earlier, from another device, the passenger sent a picture and a text file on the ride's channel.
        SendbirdChat.connect("42_qa", null)
        GroupChannel.getChannel("33_42_29_qa") { channel, _ ->
            channel!!.sendFileMessage(FileMessageCreateParams(picture("earlier.png")), null)
            channel.sendFileMessage(FileMessageCreateParams(File(app.cacheDir, "notes.txt").apply { writeText("gate 4") }), null)
        }

        val container = showHomeScreen(app)
        store.onReceive(HomeEvent.OpenChat("33"))
        idleUntil { container.findViewById<RecyclerView>(R.id.chat_items)?.adapter?.itemCount == 1 }
        // The picture confirmed in the chat (the image confirm view's confirm) goes out.
        store.onReceive(ChatAction.ConfirmImageSend(Uri.fromFile(picture("now.png"))))
        val rows = container.findViewById<RecyclerView>(R.id.chat_items)
        idleUntil { rows.adapter!!.itemCount == 2 && rows.childCount == 2 &&
                (0 until 2).all { rows.getChildAt(it).findViewById<ImageView>(R.id.chat_outgoing_picture_image)?.drawable != null } }
        val sent = app.getString(R.string.chat_status_sent)
        val pictures = (0 until rows.childCount).map { rows.getChildAt(it) }
        assertEquals(listOf(true, true), pictures.map { it.findViewById<TextView>(R.id.chat_outgoing_picture_status).text.matches(Regex("$sent \\d\\d:\\d\\d")) })
        assertEquals(listOf(false, false), pictures.map { it.findViewById<View>(R.id.chat_outgoing_loading_indicator).visibility == View.VISIBLE })
        assertEquals(listOf(false, false), pictures.map { it.findViewById<View>(R.id.chat_outgoing_picture_warning).visibility == View.VISIBLE })
    
        rows.getChildAt(1).performClick()
        idleUntil { container.findViewById<ImageView>(R.id.chat_image_full_view_image)?.drawable != null }
        val fullView = store.state.openedChat()?.modalState as ChatModalState.ImageFullView
        assertEquals(true, (fullView.content as ChatMessageContent.File).url.endsWith("/now.png"))
        container.findViewById<View>(R.id.chat_image_full_view_close).performClick()
        idleUntil { container.findViewById<View>(R.id.chat_image_full_view_image) == null }
        assertEquals(null, container.findViewById<View>(R.id.chat_image_full_view_image))
        assertEquals("33", store.state.openedChat()?.orderId)
    }
}
