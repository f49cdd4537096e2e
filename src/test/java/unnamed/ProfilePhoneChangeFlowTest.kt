package unnamed

import com.ixratia.app.obj.User2
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.components.ConfirmCodeInputView
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer

/**
 * The phone change from the profile's edit form on the home screen, through the app's reducer, its ProfileActionHandler
 * and the stand-in backend: the number step sends the typed number (the country the countries store selected) for a
 * PIN, the PIN step takes the PIN the stand-in sent and the profile shows the new number; a wrong PIN is refused, and a
 * back press returns to the number step.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = ProfilePhoneChangeFlowTest.TestApp::class)
class ProfilePhoneChangeFlowTest {

    class TestApp : StoreTestApp() {
        lateinit var user: User2
        override fun createStore(): ReduxStore<AppState, Action> {
            val edit = ProfileModal.ProfileEditModal("Ann", "Ann", "", "", "", "", false, false, null)
            val screen = Screen.HomeScreen(userState = PaymentHolder(user), modalState = ScreenState5.PhotoFileState(subState = edit))
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)
    private val app = RuntimeEnvironment.getApplication() as TestApp
    private val token = runBlocking { server.signIn() }
    private val newPhone = PhoneNumber("+447911123456")

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    /** The profile's edit form with ProfileActionHandler on the stand-in, moved on to the phone change's PIN step. */
    private fun showPinStep(): android.widget.FrameLayout {
        val users = server.api("v6/", ApiService2::class.java, token)
        app.user = runBlocking { users.getUserDetails().user }
        prepareAppForHomeScreen(app)
        PhoneNumbers.initPhoneUtil() // as the app's start does
        val preferences = AppPreferences(app)
        preferences.lastSelectedCountry = Country2("GB", 44, "United Kingdom")
        val container = showHomeScreen(app) { module ->
            module.defineCountries(app, preferences)
            // The PIN step reads the runtime config from the app's injector.
            module.definitions[DependencyKey.ByClass(com.ixratia.app.RuntimeConfig::class)] = Definition(singletonScope, emptyList()) { com.ixratia.app.RuntimeConfig() }
            // The PIN step's result callback, which the app's definitions hold (nothing calls it).
            module.definitions[DependencyKey.ByClass(ResultCallback10::class)] = Definition(singletonScope, emptyList()) { ResultCallback10 { _, _, _, _ -> } }
        }
        val store = (app as RideScreenState3).store()
        val favorites = FavoriteLocationsHandler(scope, server.api("v6/", ApiService::class.java, token), users)
        val handler: Middleware = ProfileActionHandler(null, preferences, PassengerRepository(scope, users), favorites)
        handler.attach(store)
        store.middlewares.add(Action::class to handler)

        container.findViewById<Cell>(R.id.profile_edit_user_phone_number).performClick()
        idleUntil { store.state.getOrderBookingState()?.zone != null }
        val number = container.findViewById<EditTextCell>(R.id.profile_phone_number).editText
        number.setText("7911123456")
        number.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_NEXT)
        idleUntil { store.state.getOrderPaymentState() != null }
        ShadowLooper.idleMainLooper()
        return container
    }

    @Test
    fun theNewPhoneTakesThePinSentToItAndTheProfileShowsIt() {
        val container = showPinStep()
        val store = (app as RideScreenState3).store()
        assertEquals(newPhone.number, store.state.getOrderPaymentState()!!.phoneNumber)

        container.findViewById<ConfirmCodeInputView>(R.id.code_input_code).value = server.phoneChangePinOf(token)!!
        idleUntil { store.state.getOrderUser()?.phone == newPhone }

        assertNull(store.state.getOrderBookingState())
        ShadowLooper.idleMainLooper()
        assertEquals(newPhone.format(), container.findViewById<Cell>(R.id.profile_edit_user_phone_number).title.toString())
    }

    @Test
    fun aWrongPinIsRefusedAndAskedAgain() {
        val container = showPinStep()
        val store = (app as RideScreenState3).store()
        val before = store.state.getOrderUser()?.phone

        val pin = server.phoneChangePinOf(token)!!
        container.findViewById<ConfirmCodeInputView>(R.id.code_input_code).value = if (pin == "0000") "0001" else "0000"
        idleUntil { store.state.getOrderPaymentState()?.isRetry == true }

        assertTrue(store.state.getOrderPaymentState()!!.isRetry)
        assertEquals(before, store.state.getOrderUser()?.phone)

        // A back press leaves the PIN step for the number step.
        store.onReceive(EmptyContextHolder)
        assertTrue(store.state.getOrderBookingState()!!.subState is PhoneAuthState.PhoneInput)
    }
}
