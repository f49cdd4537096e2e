package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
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

/** A picture picked from the gallery for the ride's chat shows for confirmation: deny drops it, confirm sends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChatImageConfirmTest.TestApp::class)
class ChatImageConfirmTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            // The driver (29) is on the way for ride 35 (a channel no other test uses); the chat is connected.
            val order = Order(pickup = Place.Site(position = GeoPoint(0.0, 0.0)), id = "35", can_upsert_feedback = false,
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
    fun aPickedPictureIsSentOnlyOnceConfirmed() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val store = (app as RideScreenState3).store()
        val interactor = SendBirdInteractor(CoroutineScope(Dispatchers.Unconfined), app, "app", TimeZone.UTC, { "qa" })
        val chat = ChatReducer(interactor, TimeoutController(), SoundPlayer(app))
        chat.attach(store)
        store.middlewares.add(Action::class to chat)
        interactor.updateUser("42", "Ann") { it.getOrThrow() }
        val picked = Uri.fromFile(File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        })

        val container = showHomeScreen(app)
        store.onReceive(HomeEvent.OpenChat("35"))
        val rows = { container.findViewById<RecyclerView>(R.id.chat_items) }
        idleUntil { store.state.currentChannel()?.messagesState is Result4.Success }
        // The gallery's answer for the chat, as the activity's result entry sends it.
        store.onReceive(PaymentEvent.PictureFromGallery(picked, GalleryContext.CHAT))
        idleUntil { container.findViewById<ImageView>(R.id.chat_image_confirm_image)?.drawable != null }
        container.findViewById<View>(R.id.chat_image_deny).performClick()
        idleUntil { container.findViewById<View>(R.id.chat_image_confirm) == null }
        assertEquals(null, container.findViewById<View>(R.id.chat_image_confirm))
        assertEquals(0, rows().adapter!!.itemCount)

        store.onReceive(PaymentEvent.PictureFromGallery(picked, GalleryContext.CHAT))
        idleUntil { container.findViewById<ImageView>(R.id.chat_image_confirm_image)?.drawable != null }
        container.findViewById<View>(R.id.chat_image_confirm).performClick()
        idleUntil { rows().adapter!!.itemCount == 1 && container.findViewById<View>(R.id.chat_image_confirm) == null }
        assertEquals(null, container.findViewById<View>(R.id.chat_image_confirm))
        assertEquals(1, rows().adapter!!.itemCount)
        assertEquals(true, (store.state.currentChannel()!!.messages.single() as ChatMessage.Sent).content.let { it is ChatMessageContent.File && it.type == "image/png" })
    }
}
