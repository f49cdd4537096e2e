package unnamed

import com.ixratia.app.RuntimeConfig
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.uilib2.components.TextField
import com.ixratia.wheely.R
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.backend.BackendServer
import com.ixratia.app.android.SingleScreenActivity
import java.lang.reflect.Proxy

/**
 * The login's last step in the app's activity: on the onboarding screen's code step a typed code verifies the
 * user, whose preload (VerificationReducer's Preload, run by the PreloadReducer the onboarding screen binds)
 * opens home.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = LoginHomeTest.TestApp::class)
class LoginHomeTest {

    /** The app store on the onboarding's code step, the sign-in token of the phone step in it. */
    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val step = OnboardingState2.Verification("+447700900123", accessToken = UserToken("sign-in"))
            return ReduxStore(appStateOf(Screen.PhoneScreen("+447700900123", step, Country2("GB", 44, "United Kingdom"))), appReducer, Action::class, null)
        }
    }

    /** The code check as the server answers it: the typed code of the step's token gives the signed-in user (the confirm call is in no file). */
    private class ServerVerification(val users: ApiService2, val pins: MutableList<String>) : VerificationInteractor {
        override fun startSmsDetection() = Unit
        override fun verifyWithSession(sessionId: String, pin: String, promocode: String?, callback: (kotlin.Result<ExtendedUser>) -> Unit) =
            error("new_auth is off")
        override fun verifyWithToken(token: UserToken, pin: String, promocode: String?, callback: (kotlin.Result<ExtendedUser>) -> Unit) {
            pins += pin
            // The answer comes later, on the main thread, as a request's would.
            val user = kotlin.runCatching { runBlocking { ExtendedUser(users.getUserDetails().user) } }
            android.os.Handler(android.os.Looper.getMainLooper()).post { callback(user) }
        }
        override fun confirmCode(context: android.content.Context, phone: PhoneNumber, code: String, callback: (kotlin.Result<ExtendedUser>) -> Unit) =
            error("not this step's")
    }

    private val server = BackendServer.start(0)
    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() {
        stopSingleScreenActivity(launch)
        server.stop()
    }

    private inline fun <reified T : Any> absent(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * The app's activity on the code step, signed in on the stand-in (with an email when [eligible]), the code
     * typed; answers the app store and the signed-in user's id once the code was checked.
     */
    private fun typeTheCode(eligible: Boolean): Pair<ReduxStore<AppState, Action>, String> {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val token = runBlocking { server.signIn() }
        if (eligible) server.client(token).newCall(Request.Builder().url("https://${server.host()}/v6/user")
            .patch("""{"user":{"email":"ann@example.com"}}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val users = server.api("v6/", ApiService2::class.java, token)
        val network = server.networkModule(app, token)
        val variations = VariationsInteractor(AppCoroutineScope, VariationsStorage(app), VariationsFetcher(network.passengerV1, absent()))
        val preload = PassengerDataSource(GooglePayReadiness(), AppCoroutineScope, network, AppPreferences(app), absent(), variations, keyManagerIgnoringErrors())
        val pins = mutableListOf<String>()

        launch = startSingleScreenActivity(app) { module ->
            module.defineCountries(app)
            fun <T : Any> define(type: kotlin.reflect.KClass<T>, value: T) {
                module.definitions[DependencyKey.ByClass(type)] = Definition(singletonScope, emptyList()) { value }
            }
            define(android.content.Context::class, app)
            define(RuntimeConfig::class, RuntimeConfig())
            define(PassengerDataSource::class, preload)
            define(NetworkModule::class, network)
            define(VerificationInteractor::class, ServerVerification(users, pins))
            define(CoroutineScope2::class, AppCoroutineScope)
            define(MapInsetsProvider::class, GooglePayReadiness())
            define(TokenCallback::class, absent())
            define(SessionApi::class, absent())
            define(IAttestationInteractor::class, absent())
        }
        val window = launch!!.get().window.decorView
        idleUntil { findById(window, R.id.onboarding_code_code) != null }
        (findById(window, R.id.onboarding_code_code) as TextField).input.setText("1234")
        idleUntil { pins.isNotEmpty() }
        assertEquals(listOf("1234"), pins)
        return app.store() to runBlocking { users.getUserDetails().user.id }
    }

    @Test
    fun aVerifiedCodeOpensHomeThroughTheOnboardingsPreload() {
        val (store, userId) = typeTheCode(eligible = true)
        idleUntil { store.state.currentScreenState is Screen.HomeScreen }
        assertEquals(userId, (store.state.currentScreenState as Screen.HomeScreen).userState.user.id)
    }

    @Test
    fun aVerifiedUserWithoutAnEmailGoesOnToTheNameStepInstead() {
        val (store, userId) = typeTheCode(eligible = false)
        idleUntil { (store.state.currentScreenState as? Screen.PhoneScreen)?.subState is OnboardingState2.UserName }
        val step = (store.state.currentScreenState as Screen.PhoneScreen).subState as OnboardingState2.UserName
        assertEquals(userId, step.extendedUser.user.id)
        // The onboarding screen shows the name step's fields.
        val window = launch!!.get().window.decorView
        idleUntil { findById(window, R.id.onboarding_user_name_first_name) != null }
        assertTrue(findById(window, R.id.onboarding_user_name_first_name)!!.isShown)
    }
}
