package unnamed

import android.graphics.Bitmap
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
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The driver's pictures in the ride's chat: each shows as a picture row (other files show none); one that can't be loaded shows its warning. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChatPictureTest.TestApp::class)
class ChatPictureTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            // The driver (29) is on the way for ride 27 (a channel no other test uses); the chat is connected.
            val order = Order(pickup = Place.Site(position = GeoPoint(0.0, 0.0)), id = "27", can_upsert_feedback = false,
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
    fun theDriversPicturesShowAsPictureRows() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val store = (app as RideScreenState3).store()
        val interactor = SendBirdInteractor(CoroutineScope(Dispatchers.Unconfined), app, "app", TimeZone.UTC, { "qa" })
        val chat = ChatReducer(interactor, TimeoutController(), SoundPlayer(app))
        chat.attach(store)
        store.middlewares.add(Action::class to chat)
        interactor.updateUser("42", "Ann") { it.getOrThrow() }

        // The driver sends two pictures and a text file on the ride's channel; the second picture's file is gone before the chat opens.
        val shown = File(app.cacheDir, "shown.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val gone = File(app.cacheDir, "gone.png").apply { writeBytes(shown.readBytes()) }
        val notes = File(app.cacheDir, "notes.txt").apply { writeText("gate 4") }
        SendbirdChat.connect("29", null)
        GroupChannel.getChannel("27_42_29_qa") { channel, _ ->
            channel!!.sendFileMessage(FileMessageCreateParams(shown), null)
            channel.sendFileMessage(FileMessageCreateParams(notes), null)
            channel.sendFileMessage(FileMessageCreateParams(gone), null)
        }
        gone.delete()
        SendbirdChat.connect("42", null)

        val container = showHomeScreen(app)
        store.onReceive(HomeEvent.OpenChat("27"))
        idleUntil { container.findViewById<RecyclerView>(R.id.chat_items)?.adapter?.itemCount == 2 }
        val rows = container.findViewById<RecyclerView>(R.id.chat_items)
        // The loads run off the main thread; the missing file's load fails.
        idleUntil { rows.getChildAt(1)?.findViewById<View>(R.id.chat_incoming_picture_warning)?.visibility == View.VISIBLE }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(2, rows.adapter!!.itemCount)
        val pictures = (0 until rows.childCount).map { rows.getChildAt(it) }
        assertEquals(listOf(true, true), pictures.map { it.findViewById<ImageView>(R.id.chat_incoming_picture_image) != null })
        assertEquals(listOf(false, true), pictures.map { it.findViewById<View>(R.id.chat_incoming_picture_warning).visibility == View.VISIBLE })
        assertEquals(2, pictures.count { it.findViewById<TextView>(R.id.chat_incoming_picture_status).text.matches(Regex("\\d\\d:\\d\\d")) })
    }
}
