package unnamed

import android.view.View
import androidx.core.view.children
import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The support sheet: opened from the side menu, it shows its loading row, then a row per support phone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportViewHolderTest.TestApp::class)
class SupportViewHolderTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> =
            ReduxStore(appStateOf(Screen.HomeScreen(userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))))), appReducer, Action::class, null)
    }

    @Test
    fun theSupportSheetListsTheSupportPhones() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        PhoneNumbers.initPhoneUtil() // as the app's start does
        val store = StateBinder.DEFAULT.store
        store.onReceive(UiAction.ContactSupport(NavigationEvent3.SideMenu))

        val container = scopedContainer()
        val sheet = SupportViewHolder(container)
        container.addView(sheet.view)
        ShadowLooper.idleMainLooper()

        val content = sheet.view.findViewById<android.view.ViewGroup>(R.id.support_content)
        fun phoneRows() = content.children.filterIsInstance<Cell>().map { it.title.toString() }.toList()
        assertEquals(View.VISIBLE, sheet.view.findViewById<View>(R.id.support_loading).visibility)
        assertEquals(emptyList<String>(), phoneRows())

        store.onReceive(PhonesState.Loaded(listOf(
            SupportPhone(PhoneNumber("+442071838750"), "GB"),
            SupportPhone(PhoneNumber("+33142685300"), "FR"),
        )))
        ShadowLooper.idleMainLooper()

        assertEquals(View.GONE, sheet.view.findViewById<View>(R.id.support_loading).visibility)
        // each number as the app formats it: international, its groups apart
        val rows = phoneRows().map { it.replace('\u00A0', ' ') }
        assertEquals(listOf("GB +44 20 7183 8750", "FR +33 1 42 68 53 00"), rows)
    }
}
