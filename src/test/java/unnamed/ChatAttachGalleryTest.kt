package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.datetime.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The ride's chat attaches a picture from the gallery: its attach button opens the attachment options sheet, whose
 * choose button starts the gallery's picker; the picked picture comes back to the chat for confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChatAttachGalleryTest.TestApp::class)
class ChatAttachGalleryTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val order = Order(pickup = Place.Site(position = GeoPoint(0.0, 0.0)), id = "41", can_upsert_feedback = false,
                driver = Driver("29", name = "Bob"), mStatus = Order.STATUS_ON_THE_WAY)
            val screen = Screen.HomeScreen(
                ordersState = OrdersState(listOf(order)),
                chatState = ChatState(ChatConnectionState.Connected),
                userState = PaymentHolder(User2("42", PhoneNumber("+440000000000"), first_name = "Ann")),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    @Test
    fun attachChooseOpensTheGalleryAndItsPictureComesBackForConfirmation() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        // the chat's middleware, as App adds it to the app's store
        val interactor = SendBirdInteractor(CoroutineScope(Dispatchers.Unconfined), app, "app", TimeZone.UTC, { "qa" })
        val chat = ChatReducer(interactor, TimeoutController(), SoundPlayer(app))
        chat.attach(store)
        store.middlewares.add(Action::class to chat)
        interactor.updateUser("42", "Ann") { it.getOrThrow() }
        store.onReceive(HomeEvent.OpenChat("41"))
        idle()

        activity.findViewById<View>(R.id.chat_attach).performClick()
        idle()
        assertEquals(Action4.AttachPhotoToChat, store.state.bottomSheetState)
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        sheet.findViewById<View>(R.id.attach_photo_choose).performClick()
        idle()
        // the sheet closes and the gallery's picker is started for a result
        assertEquals(null, store.state.bottomSheetState)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        assertEquals("image/*", started.intent.type)

        // the picked picture comes back to the chat, to be confirmed
        val picked = Uri.parse("content://gallery/picked.png")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        assertEquals(ChatModalState.ImageConfirmation(picked), store.state.openedChat()?.modalState)
    }
}
