package unnamed

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.wheely.R
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.datetime.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File

/**
 * The driver writes while the ride is tracked and its chat is not open: the message shows as a chat banner over the
 * app; a picture shows as the photo text; tapping the banner opens the ride's chat and drops the ride's other banners;
 * a message in the open chat shows no banner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackedRideTestApp::class)
class ChatNotificationTest {

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    @Test
    fun aDriversMessageShowsAsABannerThatOpensTheChat() {
        // ride 71: a channel no other test uses; the chat is not connected yet
        TrackedRideTestApp.order = order
        val app = RuntimeEnvironment.getApplication() as TrackedRideTestApp
        val store = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        val interactor = SendBirdInteractor(CoroutineScope(Dispatchers.Unconfined), app, "app", TimeZone.UTC, { "qa" })
        val chat = ChatReducer(interactor, TimeoutController(), SoundPlayer(app))
        chat.attach(store)
        store.middlewares.add(Action::class to chat)
        // the orders' update finds the ride's driver on the way: the chat connects
        store.onReceive(OrderUpdate.Added(OrdersState(listOf(order))))
        idleUntil { store.state.chatState()?.connectionState == ChatConnectionState.Connected }

        val picture = File(app.cacheDir, "gate.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        SendbirdChat.connect("29", null)
        GroupChannel.getChannel("71_42_29_qa") { channel, _ ->
            channel!!.sendUserMessage(UserMessageCreateParams("I am outside"), null)
            channel.sendFileMessage(FileMessageCreateParams(picture), null)
        }
        SendbirdChat.connect("42_qa", null)

        val toasts = activity.findViewById<ViewGroup>(R.id.app_toasts)
        idleUntil { toasts.findViewById<TextView>(R.id.chat_notification_message) != null }
        assertEquals("Eve", toasts.findViewById<TextView>(R.id.chat_notification_driver_name).text.toString())
        assertEquals("I am outside", toasts.findViewById<TextView>(R.id.chat_notification_message).text.toString())
        val queued = activity.toastNotificationStack.queue.single() as ChatNotificationViewModel
        assertEquals(app.getString(R.string.chat_notification_photo), queued.message)

        toasts.getChildAt(0).performClick()
        idleUntil { store.state.openedChat()?.orderId == "71" }
        assertEquals(0, toasts.childCount)
        assertEquals(0, activity.toastNotificationStack.queue.size)

        // with the ride's chat open, the driver's next message shows in it, not as a banner
        SendbirdChat.connect("29", null)
        GroupChannel.getChannel("71_42_29_qa") { channel, _ -> channel!!.sendUserMessage(UserMessageCreateParams("Blue car"), null) }
        SendbirdChat.connect("42_qa", null)
        idleUntil { store.state.currentChannel()?.messages.orEmpty().any { (it.content as? ChatMessageContent.Text)?.text == "Blue car" } }
        assertEquals(0, toasts.childCount)
    }

    companion object {
        val order = Order(pickup = Place.Site(position = GeoPoint(0.0, 0.0)), id = "71", can_upsert_feedback = false,
            driver = Driver("29", name = "Eve"), mStatus = Order.STATUS_ON_THE_WAY)
    }
}
