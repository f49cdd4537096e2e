package unnamed

import androidx.appcompat.widget.SwitchCompat
import com.ixratia.uilib.components.Cell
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
import java.util.concurrent.TimeUnit

/**
 * The profile's privacy settings on the home screen, through the app's reducer and ProfileActionHandler on the stand-in
 * backend: the privacy cell opens them; the remove-account cell asks first (the popup's dialog) and its delete button
 * deletes the account; the emails row turns the marketing emails on for the user.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = ProfilePrivacyTest.TestApp::class)
class ProfilePrivacyTest {

    class TestApp : StoreTestApp() {
        lateinit var initial: AppState
        override fun createStore(): ReduxStore<AppState, Action> = ReduxStore(initial, appReducer, Action::class, null)
    }

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)
    private val token = runBlocking { server.signIn() }
    private val users = server.api("v6/", ApiService2::class.java, token)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    /** The home screen with the signed-in user's profile open, its privacy cell tapped. */
    private fun openPrivacy(): Pair<ReduxStore<AppState, Action>, android.widget.FrameLayout> {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val user = runBlocking { users.getUserDetails().user }
        app.initial = appStateOf(Screen.HomeScreen(userState = PaymentHolder(user), modalState = ScreenState5.PhotoFileState()))
        prepareAppForHomeScreen(app)
        PhoneNumbers.initPhoneUtil()
        val store = (app as RideScreenState3).store()
        val handler: Middleware = ProfileActionHandler(null, AppPreferences(app), PassengerRepository(scope, users),
            FavoriteLocationsHandler(scope, server.api("v6/", ApiService::class.java, token), users))
        handler.attach(store)
        store.middlewares.add(Action::class to handler)
        // The legal links' host: the environment's config and the registry's host holders, as the app's start sets them.
        com.ixratia.app.EnvironmentProvider.appContext = app
        com.ixratia.app.EnvironmentProvider.environment = Environment.QA
        val container = showHomeScreen(app, ::defineUnswappedHosts)
        SerializableTypeRegistry.component = Component(Factory.registry)
        assertNull(container.findViewById<Cell>(R.id.privacy_remove_account))
        container.findViewById<Cell>(R.id.profile_privacy).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return store to container
    }

    @Test
    fun removingTheAccountAsksFirstThenDeletesIt() {
        val (store, container) = openPrivacy()
        val sent = recordReducedActions(store)

        container.findViewById<Cell>(R.id.privacy_remove_account).performClick()
        val dialog = store.state.popupState as PopupState.TwoButtons
        assertEquals(AccountAction.DeleteUser, dialog.primary.action)
        assertEquals(PrivacyAction.Dismiss, dialog.secondary?.action)

        // The dialog's delete button, as the popup sends it.
        store.onReceive(dialog.primary.action)
        idleUntil { AccountAction.DeleteUserSucceeded in sent }
        assertTrue(sent.toString(), AccountAction.DeleteUserSucceeded in sent)
        assertTrue(runCatching { runBlocking { users.getUserDetails() } }.isFailure)
    }

    @Test
    fun theEmailsRowTurnsTheMarketingEmailsOn() {
        val (store, container) = openPrivacy()
        val emails = container.findViewById<Cell>(R.id.communication_preferences_emails)
        val switch = emails.findViewById<SwitchCompat>(R.id.trail_switch)
        assertEquals(false, switch.isChecked)

        emails.performClick()
        idleUntil { store.state.toUser().subscriptions?.email == true }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(true, store.state.toUser().subscriptions?.email)
        assertEquals(false, store.state.toUser().subscriptions?.push)
        assertEquals(true, runBlocking { users.getUserDetails().user.subscriptions?.email })
        assertTrue(switch.isChecked)
    }
}
