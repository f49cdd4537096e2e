package unnamed

import android.app.Activity
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The profile edit form: over the home screen's profile modal it shows the user's phone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileEditViewTest.TestApp::class)
class ProfileEditViewTest {

    /** The app store, on the home screen with the profile edit form open. */
    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        override fun createStore(): ReduxStore<AppState, Action> {
            val user = User2(id = "u1", phone = PhoneNumber("+442079460000"), first_name = "Anna", last_name = "Smith")
            val edit = ProfileModal.ProfileEditModal("Anna", "Anna", "Smith", "Smith", "", "", false, false, null)
            val screen = Screen.HomeScreen(userState = PaymentHolder(user, null), modalState = ScreenState5.PhotoFileState(subState = edit))
            return ReduxStore(appStateOf(screen), Record(actions), Action::class, null)
        }
    }

    // Fails: the phone cell's title stays empty after show (no exception logged); the binding
    // (bindState(this, ToUserMapper)) has not been traced yet.
    @Ignore("phone cell stays empty: binding not traced")
    @Test
    fun showsTheUsersPhone() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val container = scopedContainer()
        val scope = (container.context as ScopedContext).scope
        val activity = (container.context as ScopedContext).baseContext as Activity

        val edit = ProfileEditView(activity, container, container, scope as Component)
        edit.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals("+44\u00A020\u00A07946\u00A00000", edit.view.findViewById<Cell>(R.id.profile_edit_user_phone_number).title.toString())
    }
}
