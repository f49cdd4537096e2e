package unnamed

import android.widget.FrameLayout
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The profile modal of the home screen: it shows over the home screen with the user's name from the app state, and a
 * tap on the name opens the edit form on the user, through the app's own reducer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileViewTest.TestApp::class)
class ProfileViewTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna", last_name = "Berg")),
                modalState = ScreenState5.PhotoFileState(),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    @Test
    fun theProfileModalShowsTheUsersNameAndATapOnItOpensTheEditForm() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        // the home screen's ride stack holds a map view
        prepareAppForHomeScreen(app)
        PhoneNumbers.initPhoneUtil() // as the app's start does
        val container = showHomeScreen(app)

        assertEquals("Anna Berg", container.findViewById<Cell>(R.id.profile_name).title.toString())
        assertNull(container.findViewById<EditTextCell>(R.id.profile_edit_user_first_name))

        container.findViewById<Cell>(R.id.profile_name).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("Anna", container.findViewById<EditTextCell>(R.id.profile_edit_user_first_name).editText.text.toString())
        assertEquals("Berg", container.findViewById<EditTextCell>(R.id.profile_edit_user_last_name).editText.text.toString())
    }
}
