package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.FrameLayout
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The profile's edit form on the home screen: it shows the user's formatted phone, a tap on it asks for the phone
 * change, and the profile edit's phone-change state shows the phone change's first step (the number).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfilePhoneChangeTest.TestApp::class)
class ProfilePhoneChangeTest {

    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        var phoneChange: LoginState? = null

        override fun createStore(): ReduxStore<AppState, Action> {
            val edit = ProfileModal.ProfileEditModal("Anna", "Anna", "Berg", "Berg", "", "", false, false, phoneChange)
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna", last_name = "Berg")),
                modalState = ScreenState5.PhotoFileState(subState = edit),
            )
            return ReduxStore(appStateOf(screen), Record(actions), Action::class, null)
        }
    }

    private fun showHome(app: TestApp): FrameLayout {
        prepareAppForHomeScreen(app)
        PhoneNumbers.initPhoneUtil() // as the app's start does
        return showHomeScreen(app) { it.defineCountries(app) }
    }

    @Test
    fun theEditFormShowsTheFormattedPhoneAndATapAsksForThePhoneChange() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val container = showHome(app)

        val phoneCell = container.findViewById<Cell>(R.id.profile_edit_user_phone_number)
        assertEquals("+44\u00A07911\u00A0123456", phoneCell.title.toString()) // spaces kept from wrapping
        phoneCell.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(app.actions.toString(), ProfileFormAction.PhoneClicked in app.actions)
    }

    @Test
    fun thePhoneChangeStateShowsTheNumberStep() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        app.phoneChange = LoginState.PhoneInput()
        val container = showHome(app)

        val numberStep = container.findViewById<View>(R.id.profile_phone_number)
        assertNotNull(numberStep)
    }

    // The number step's country search opens in its own scope (the phone change's country actions, the app store as
    // its parent): a picked country reaches the app store as the phone change's CountrySelected.
    @Test
    fun aCountryPickedInTheNumberStepsSearchReachesThePhoneChange() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        app.phoneChange = LoginState.PhoneInput(subState = PhoneAuthState.PhoneInput(countrySearchState = Unit))
        val container = showHome(app)
        idleUntil { container.findViewById<RecyclerView>(R.id.country_selection_countries)?.let { it.childCount > 2 } == true }

        val list = container.findViewById<RecyclerView>(R.id.country_selection_countries)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TextView>().first { it.hasOnClickListeners() }
        row.performClick()
        ShadowLooper.idleMainLooper()
        val picked = app.actions.filterIsInstance<CountryPickerAction.CountrySelected>().last()
        assertTrue(row.text.startsWith(picked.country.name))
    }
}
