package unnamed

import android.view.View
import android.widget.EditText
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import com.ixratia.uilib.components.Cell
import com.ixratia.app.design.SwipeContainerView
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import standin.backend.BackendServer
import java.util.concurrent.TimeUnit

/**
 * The note to the driver: the confirmation sheet's comment row opens the comment input in the activity's sheet, which
 * lists the notes of the user's earlier orders from the stand-in backend (ApiService2.getComments, for the booking's
 * pickup) and takes a tapped one into the draft; the typed text lands in the booking on Done, and the set comment's
 * edit sheet deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = RideCommentTest.TestApp::class)
class RideCommentTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            return ReduxStore(appStateOf(bookedRideScreen("pm1")), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)
    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() {
        stopSingleScreenActivity(launch)
        server.stop()
    }

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    private fun swipeRows(view: View): List<SwipeContainerView> = when (view) {
        is SwipeContainerView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { swipeRows(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun bookingComment(store: ReduxStore<AppState, Action>): CommentSource? =
        store.state.getRideStateAsActive(RideContext.Default)?.comment

    @Test
    fun theTypedCommentLandsInTheBookingAndItsEditSheetDeletesIt() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        // An earlier order of the user's on the stand-in, sent with a note (ConfirmOrderBody.comment).
        val token = runBlocking { server.signIn() }
        val earlier = """{"service_id":"business","pickup":[51.5237,-0.1585],"comment":"Ring twice, side door"}"""
        server.client(token).newCall(Request.Builder().url("https://${server.host()}/v6/orders")
            .post(earlier.toRequestBody("application/json".toMediaType())).build()).execute().close()
        val api = server.api("v6/", ApiService2::class.java, token)
        val activity = startSingleScreenActivity(app) { module ->
            module.definitions[DependencyKey.ByClass(ApiService2::class)] = Definition(singletonScope, emptyList()) { api }
        }.also { launch = it }.get()
        val container = scopedContainer(Factory.registry)
        val confirmation = ConfirmationSheet(activity, container, container, RideContext.Default)
        confirmation.show {}
        idle()
        assertEquals(ConfirmationAction.State.NORMAL, confirmation.commentAction.state)

        // the comment row opens the comment input in the activity's sheet
        confirmation.commentAction.performClick()
        idle()
        assertTrue(store.state.bottomSheetState is Action4.CommentDraft)
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        assertEquals(View.VISIBLE, sheet.frame.visibility)

        // the earlier order's note shows as a recent comment, and a tap on it fills the draft
        val deadline = System.currentTimeMillis() + 10_000
        while ((store.state.bottomSheetState as Action4.CommentDraft).recentComments.isEmpty() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        idle()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.comment_recent_comments_header).visibility)
        val recent = swipeRows(sheet).single().getSwipeableView<Cell>()
        assertEquals("Ring twice, side door", recent.title.toString())
        recent.performClick()
        idle()
        assertEquals("Ring twice, side door", (store.state.bottomSheetState as Action4.CommentDraft).currentCommentText)

        // typing reaches the draft, Done takes it into the booking and closes the sheet
        sheet.findViewById<EditText>(R.id.comment_comment_input).setText("Blue door, gate 4")
        idle()
        assertEquals("Blue door, gate 4", (store.state.bottomSheetState as Action4.CommentDraft).currentCommentText)
        sheet.findViewById<View>(R.id.comment_done).performClick()
        idle()
        assertEquals(CommentSource.ManualComment("Blue door, gate 4"), bookingComment(store))
        assertNull(store.state.bottomSheetState)
        assertEquals(ConfirmationAction.State.SELECTED, confirmation.commentAction.state)
        assertEquals("Blue door, gate 4", confirmation.commentAction.text.toString())

        // the set comment's row opens its edit sheet, whose delete clears it
        confirmation.commentAction.performClick()
        idle()
        assertTrue(store.state.bottomSheetState is Action4.EditComment)
        sheet.findViewById<View>(R.id.edit_comment_delete).performClick()
        idle()
        assertEquals(CommentSource.NONE, bookingComment(store))
        assertNull(store.state.bottomSheetState)
    }
}
