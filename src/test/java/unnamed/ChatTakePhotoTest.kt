package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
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
import org.junit.Assert.assertNotNull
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
 * The ride's chat sends a photo taken with the camera: the attachment sheet's take-photo button asks for the camera
 * permission, then starts the camera into the chat's photo file, and the photo taken is sent to the ride's channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChatTakePhotoTest.TestApp::class)
class ChatTakePhotoTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            // rides 47 and 48: channels no other test uses
            val order = Order(pickup = Place.Site(position = GeoPoint(0.0, 0.0)), id = "47", can_upsert_feedback = false,
                driver = Driver("29", name = "Bob"), mStatus = Order.STATUS_ON_THE_WAY)
            val second = order.copy(id = "48")
            val screen = Screen.HomeScreen(
                ordersState = OrdersState(listOf(order, second)),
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
    fun takePhotoAsksForTheCameraThenSendsThePhotoTaken() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        val interactor = SendBirdInteractor(CoroutineScope(Dispatchers.Unconfined), app, "app", TimeZone.UTC, { "qa" })
        val chat = ChatReducer(interactor, TimeoutController(), SoundPlayer(app))
        chat.attach(store)
        store.middlewares.add(Action::class to chat)
        interactor.updateUser("42", "Ann") { it.getOrThrow() }
        store.onReceive(HomeEvent.OpenChat("47"))
        idleUntil { store.state.currentChannel()?.messagesState is Result4.Success }

        activity.findViewById<View>(R.id.chat_attach).performClick()
        idle()
        activity.findViewById<BottomSheet>(R.id.app_bottom_sheet).findViewById<View>(R.id.attach_photo_take).performClick()
        idle()
        // the sheet closes and, the camera not being allowed yet, the system is asked for it
        assertEquals(null, store.state.bottomSheetState)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()

        // the camera is started to write into the chat's photo file
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        assertNotNull(started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java))
        val photo = store.state.openedChat()!!.photoFile!!
        photo.outputStream().use { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        idleUntil { store.state.currentChannel()!!.messages.any { it is ChatMessage.Sent } }
        val sent = store.state.currentChannel()!!.messages.single() as ChatMessage.Sent
        assertEquals("image/jpeg", (sent.content as ChatMessageContent.File).type)
    }

    @Test
    fun aCameraAlreadyAllowedStartsAtOnceAndACancelledPhotoSendsNothing() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        val interactor = SendBirdInteractor(CoroutineScope(Dispatchers.Unconfined), app, "app", TimeZone.UTC, { "qa" })
        val chat = ChatReducer(interactor, TimeoutController(), SoundPlayer(app))
        chat.attach(store)
        store.middlewares.add(Action::class to chat)
        interactor.updateUser("42", "Ann") { it.getOrThrow() }
        store.onReceive(PermissionResult.Update(linkedMapOf(PermissionType.CAMERA to PermissionStatus.Granted)))
        store.onReceive(HomeEvent.OpenChat("48"))
        idleUntil { store.state.currentChannel()?.messagesState is Result4.Success }

        activity.findViewById<View>(R.id.chat_attach).performClick()
        idle()
        activity.findViewById<BottomSheet>(R.id.app_bottom_sheet).findViewById<View>(R.id.attach_photo_take).performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(emptyList<ChatMessage>(), store.state.currentChannel()!!.messages)
        assertEquals(emptyList<Any>(), store.state.currentChannel()!!.unsentMessages)
    }

    @Test
    fun aCameraRefusedWithARationaleExplainsFirstAndItsOkAsksAgain() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val activity = startSingleScreenActivity(app).also { launch = it }.get()
        store.onReceive(PermissionResult.Update(linkedMapOf(PermissionType.CAMERA to PermissionStatus.NotGranted(true, false))))
        store.onReceive(HomeEvent.OpenChat("48"))
        idle()

        activity.findViewById<View>(R.id.chat_attach).performClick()
        idle()
        activity.findViewById<BottomSheet>(R.id.app_bottom_sheet).findViewById<View>(R.id.attach_photo_take).performClick()
        idle()
        // nothing is started yet: a dialog explains why the camera is needed
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        val dialog = store.state.popupState as PopupState.TwoButtons
        assertEquals(PermissionState2.CameraPermission, dialog.primary.action)
        store.onReceive(dialog.primary.action)
        idle()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
