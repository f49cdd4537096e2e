package unnamed

import android.view.View
import android.widget.EditText
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.app.obj.User2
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * The note to the driver: the confirmation sheet's comment row opens the comment input in the activity's sheet, the
 * typed text lands in the booking on Done, and the set comment's edit sheet deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RideCommentTest.TestApp::class)
class RideCommentTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                modalRideState = ModalRideState(RideState2(RideContext.Default, subState = OrderState.BookingState())),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    private fun bookingComment(store: ReduxStore<AppState, Action>): CommentSource? =
        store.state.getRideStateAsActive(RideContext.Default)?.comment

    @Test
    fun theTypedCommentLandsInTheBookingAndItsEditSheetDeletesIt() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        // The comment input's recent comments come from the passenger API (never called here: the booking has no
        // pickup yet).
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ApiService2::class.java)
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
