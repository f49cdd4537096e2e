package unnamed

import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The profile's edit form on the home screen, through the app's own reducer: a typed first name reaches the edit
 * state, and a tap on the phone opens the phone change, which shows its number step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileEditFormTest.TestApp::class)
class ProfileEditFormTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val edit = ProfileModal.ProfileEditModal("Anna", "Anna", "Berg", "Berg", "anna@example.com", "anna@example.com", false, false, null)
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna", last_name = "Berg")),
                modalState = ScreenState5.PhotoFileState(subState = edit),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    @Test
    fun aTypedNameReachesTheEditStateAndThePhoneTapOpensThePhoneChange() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        PhoneNumbers.initPhoneUtil() // as the app's start does
        val container = showHomeScreen(app) { it.defineCountries(app) }
        val store = (app as RideScreenState3).store()
        assertNull(container.findViewById<android.view.View>(R.id.profile_phone_number))

        container.findViewById<EditTextCell>(R.id.profile_edit_user_first_name).editText.setText("Maria")
        ShadowLooper.idleMainLooper()
        assertEquals("Maria", store.state.getOrderMainState()!!.firstName)

        container.findViewById<Cell>(R.id.profile_edit_user_phone_number).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(store.state.getOrderMainState()!!.modalState is LoginState.PhoneInput)
        assertNotNull(container.findViewById<android.view.View>(R.id.profile_phone_number))
    }
}
