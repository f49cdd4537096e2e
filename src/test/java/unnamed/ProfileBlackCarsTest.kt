package unnamed

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The profile's black-cars-only switch: a change by hand sends the user update with the flag (MultiCaseFunction case 12). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileBlackCarsTest.TestApp::class)
class ProfileBlackCarsTest {

    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna")),
                modalState = ScreenState5.PhotoFileState(),
            )
            return ReduxStore(appStateOf(screen), Record(actions), Action::class, null)
        }
    }

    @Test
    fun turningTheSwitchOnSendsTheBlackCarsOnlyUpdate() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        PhoneNumbers.initPhoneUtil()
        val container = showHomeScreen(app)

        val switch = container.findViewById<View>(R.id.profile_black_cars).findViewById<SwitchCompat>(R.id.trail_switch)
        assertEquals(false, switch.isChecked)
        switch.isChecked = true
        ShadowLooper.idleMainLooper()

        assertEquals(
            listOf(AccountAction.UpdateUser(UpdateContext.BlackCarsOnly, AccountUser(black_cars_only = true))),
            app.actions.filterIsInstance<AccountAction.UpdateUser>(),
        )
    }
}
