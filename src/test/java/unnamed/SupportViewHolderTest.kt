package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.wheely.R
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The support sheet: the side menu's customer service item opens it through the app's own reducer; it shows its
 * loading row, then a row per support phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportViewHolderTest.TestApp::class)
class SupportViewHolderTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna")),
                sideMenuState = SideMenuState(true, false),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    @Test
    fun theCustomerServiceItemOpensTheSupportSheetWithItsPhones() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        // the home screen's ride stack holds a map view
        prepareAppForHomeScreen(app)
        PhoneNumbers.initPhoneUtil() // as the app's start does
        val container = showHomeScreen(app)

        container.findViewById<LargeCell>(R.id.menu_customer_service).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val store = (app as RideScreenState3).store()
        assertEquals(Action4.ContactSupport(PhoneSupportState.Loading, NavigationEvent3.SideMenu), store.state.bottomSheetState)

        // The sheet's content, as the app's sheet builds it for that state (ProjectionFunction case 4).
        val sheet = SupportViewHolder(container)
        container.addView(sheet.view)
        ShadowLooper.idleMainLooper()
        val content = sheet.view.findViewById<ViewGroup>(R.id.support_content)
        fun phoneRows() = content.children.filterIsInstance<Cell>().map { it.title.toString().replace('\u00A0', ' ') }.toList()
        assertEquals(View.VISIBLE, sheet.view.findViewById<View>(R.id.support_loading).visibility)
        assertEquals(emptyList<String>(), phoneRows())

        store.onReceive(PhonesState.Loaded(listOf(
            SupportPhone(PhoneNumber("+442071838750"), "GB"),
            SupportPhone(PhoneNumber("+33142685300"), "FR"),
        )))
        ShadowLooper.idleMainLooper()

        // each number as the app formats it: international, its groups apart
        assertEquals(View.GONE, sheet.view.findViewById<View>(R.id.support_loading).visibility)
        assertEquals(listOf("GB +44 20 7183 8750", "FR +33 1 42 68 53 00"), phoneRows())
    }
}
