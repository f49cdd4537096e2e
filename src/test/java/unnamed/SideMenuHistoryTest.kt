package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.obj.User2
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.wheely.R
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The side menu's history item opens the ride history on the home screen and closes the menu, through the app's own reducer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SideMenuHistoryTest.TestApp::class)
class SideMenuHistoryTest {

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
    fun theHistoryItemOpensTheRideHistory() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        // the home screen's ride stack holds a map view
        prepareAppForHomeScreen(app)
        val container = showHomeScreen(app)
        assertNull(container.findViewById<RecyclerView>(R.id.history_list))

        container.findViewById<MediumCell>(R.id.my_journeys_history).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val store = (app as RideScreenState3).store()
        assertEquals(ScreenState5.History::class, store.state.getOrderHistoryRoot()?.let { it::class })
        assertFalse(store.state.entryState()!!.sideMenuState.isOpen)
        // The history shows and asks for its first page, which the reducer marks as loading.
        assertEquals(View.VISIBLE, container.findViewById<RecyclerView>(R.id.history_list).visibility)
        assertEquals(OrderHistoryStatus.Loading, store.state.getOrderHistoryContext()!!.itemsState.status)
    }
}
