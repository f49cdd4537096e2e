package unnamed

import android.app.Application
import com.ixratia.app.architecture.debugmenu.DebugMenuState
import com.ixratia.app.obj.User2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The root reducer opens the bottom sheet a UI action asks for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppReducerBottomSheetTest {

    @Test
    fun deleteCardActionOpensTheDeleteCardSheet() {
        val state = appStateOf(Screen.HomeScreen(userState = PaymentHolder(User2("42", PhoneNumber("+440000000000"), first_name = "Ann"))))
        val store = ReduxStore(state, appReducer, Action::class, null)

        store.onReceive(UiAction.DeleteCard("card-1"))

        assertEquals(Action4.DeleteCard(paymentMethodId = "card-1"), store.state.bottomSheetState)
    }
}
