package unnamed

import android.view.inputmethod.EditorInfo
import com.ixratia.app.EnvironmentProvider
import com.ixratia.app.RuntimeConfig
import com.ixratia.uilib2.components.TextField
import com.ixratia.wheely.R
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The login in the app's activity, from the phone step: the typed number gets a sign-in token from the stand-in
 * (IdentificationInteractor, new_auth off), the code sent for it is checked by the app's own VerificationInteractor
 * (VerificationModule, in the app's network definitions), and the verified user's preload (run by the PreloadReducer the
 * onboarding screen binds) opens home.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = LoginHomeTest.TestApp::class)
class LoginHomeTest {

    /** The app store on the onboarding's phone step. */
    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> =
            ReduxStore(appStateOf(Screen.PhoneScreen("", OnboardingState2.Identification(), Country2("GB", 44, "United Kingdom"))), appReducer, Action::class, null)
    }

    private companion object {
        const val PHONE = "+447911123456"
    }

    private val server = BackendServer.start(0)
    private var launch: ActivityController<SingleScreenActivity>? = null
    private val app = RuntimeEnvironment.getApplication() as TestApp

    @After
    fun letGo() {
        stopSingleScreenActivity(launch)
        server.stop()
    }

    private inline fun <reified T : Any> absent(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * The app's activity on the phone step, its registry holding the app's network definitions (MultiFunction1 case 3,
     * with defineUnregistered) on a client that reaches the stand-in; the number typed and sent. Answers the code step's
     * sign-in token once the stand-in gave it.
     */
    private fun enterThePhone(): UserToken {
        EnvironmentProvider.appContext = app
        EnvironmentProvider.environment = Environment.QA
        // The environment's api host is this machine's fixed port: the client sends its requests to the stand-in's.
        val client = server.client().newBuilder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().host(server.host().substringBefore(':')).port(server.host().substringAfter(':').toInt()).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        launch = startSingleScreenActivity(app) { module ->
            MultiFunction1(3).invoke(module)
            module.defineCountries(app)
            fun put(key: Key, dependencies: List<Key> = emptyList(), provider: (List<Any?>) -> Any?) {
                module.definitions[key] = Definition(singletonScope, dependencies, provider)
            }
            put(keyOf<OkHttpClient>()) { client }
            put(keyOf<EnvironmentProvider>()) { EnvironmentProvider }
            put(keyOf<RuntimeConfig>()) { RuntimeConfig() }
            put(keyOf<PassengerDataSource>(), listOf(keyOf<NetworkModule>())) {
                val network = it[0] as NetworkModule
                val variations = VariationsInteractor(AppCoroutineScope, VariationsStorage(app), VariationsFetcher(network.passengerV1, absent()))
                PassengerDataSource(GooglePayReadiness(), AppCoroutineScope, network, AppPreferences(app), absent(), variations, keyManagerIgnoringErrors())
            }
        }
        val window = launch!!.get().window.decorView
        idleUntil { findById(window, R.id.onboarding_phone_phone) != null }
        val phone = (findById(window, R.id.onboarding_phone_phone) as TextField).input
        phone.setText("7911123456")
        idleUntil { app.store().state.identificationState?.phoneWithoutCountryCodeState?.text?.isNotEmpty() == true }
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleUntil { app.store().state.getOrderCardState != null && findById(window, R.id.onboarding_code_code) != null }
        return app.store().state.getOrderCardState!!.accessToken!!
    }

    private fun typeTheCode(code: String) {
        (findById(launch!!.get().window.decorView, R.id.onboarding_code_code) as TextField).input.setText(code)
    }

    @Test
    fun aVerifiedCodeOpensHomeThroughTheOnboardingsPreload() {
        val token = enterThePhone()
        // By the code's check the number's user has an email (signed in and set elsewhere): it may go home.
        val other = runBlocking {
            val session = server.api("auth/passengers/v1/", SessionApi::class.java)
            val id = session.createSession(SessionCreateBody(null, PHONE), "attestation").sessionId
            session.submitPin(SessionPinBody(server.pinOf(id)), id).token.access
        }
        server.client(other).newCall(Request.Builder().url("https://${server.host()}/v6/user")
            .patch("""{"user":{"email":"ann@example.com"}}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        typeTheCode(server.pinOfToken(token.token))
        idleUntil { app.store().state.currentScreenState is Screen.HomeScreen }
        assertEquals(PhoneNumber(PHONE), (app.store().state.currentScreenState as Screen.HomeScreen).userState.user.phone)
    }

    @Test
    fun aCodeReadFromTheSmsWithTheUsersConsentIsChecked() {
        val token = enterThePhone()
        val activity = launch!!.get()
        // Play services' SMS retriever broadcasts the consent screen's intent; the code step's receiver hands it on and
        // the activity shows it; the message the user allows comes back as the code.
        val consent = android.content.Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        activity.sendBroadcast(
            android.content.Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS, com.google.android.gms.common.api.Status(com.google.android.gms.common.api.CommonStatusCodes.SUCCESS))
                .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_CONSENT_INTENT, consent),
            "com.google.android.gms.auth.api.phone.permission.SEND",
        )
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val shown = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(consent.action, shown.intent.action)
        org.robolectric.Shadows.shadowOf(activity).receiveResult(shown.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE, server.pinOfToken(token.token)))
        val store = app.store()
        idleUntil { (store.state.currentScreenState as? Screen.PhoneScreen)?.subState is OnboardingState2.UserName }
        assertTrue((store.state.currentScreenState as Screen.PhoneScreen).subState is OnboardingState2.UserName)
    }

    @Test
    fun anExistingPassengerSignsInWithTheCodeAndGoesHome() {
        // The number already has a user with an email: the sign-up is refused (user_exists) and the app signs in.
        val access = runBlocking {
            val session = server.api("auth/passengers/v1/", SessionApi::class.java)
            val id = session.createSession(SessionCreateBody(null, PHONE), "attestation").sessionId
            session.submitPin(SessionPinBody(server.pinOf(id)), id).token.access
        }
        server.client(access).newCall(Request.Builder().url("https://${server.host()}/v6/user")
            .patch("""{"user":{"email":"ann@example.com"}}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val token = enterThePhone()
        assertFalse(app.store().state.getOrderCardState!!.isSignUp)
        typeTheCode(server.pinOfToken(token.token))
        idleUntil { app.store().state.currentScreenState is Screen.HomeScreen }
        assertEquals(PhoneNumber(PHONE), (app.store().state.currentScreenState as Screen.HomeScreen).userState.user.phone)
    }

    @Test
    fun aWrongCodeMarksTheCodeFieldAndShakesIt() {
        val token = enterThePhone()
        val pin = server.pinOfToken(token.token)
        val sent = recordReducedActions(app.store())
        typeTheCode(if (pin == "0000") "1111" else "0000")
        idleUntil { PinCodeState.ClearCodeShake in sent }
        // The stand-in refused the code (invalid_pin): the step stays, its field in error, and the field's shake ran.
        val step = (app.store().state.currentScreenState as Screen.PhoneScreen).subState as OnboardingState2.Verification
        assertTrue(PinCodeState.InvalidPin in sent)
        assertEquals(InputState.Error(shake = false), step.codeInputState)
        assertFalse(step.verificationInProcess)
    }

    @Test
    fun aNewPhoneIsSignedUpAndGoesOnToTheNameStep() {
        val token = enterThePhone()
        typeTheCode(server.pinOfToken(token.token))
        val store = app.store()
        idleUntil { (store.state.currentScreenState as? Screen.PhoneScreen)?.subState is OnboardingState2.UserName }
        val step = (store.state.currentScreenState as Screen.PhoneScreen).subState as OnboardingState2.UserName
        assertEquals(PhoneNumber(PHONE), step.extendedUser.user.phone)
        // The onboarding screen shows the name step's fields.
        val window = launch!!.get().window.decorView
        idleUntil { findById(window, R.id.onboarding_user_name_first_name) != null }
        assertTrue(findById(window, R.id.onboarding_user_name_first_name)!!.isShown)
    }

    /** The new passenger's code typed: the onboarding is on the name step. */
    private fun reachTheNameStep() {
        val token = enterThePhone()
        typeTheCode(server.pinOfToken(token.token))
        idleUntil { findById(launch!!.get().window.decorView, R.id.onboarding_user_name_first_name) != null }
    }

    private fun continueClicked() {
        findById(launch!!.get().window.decorView, R.id.onboarding_continue)!!.performClick()
    }

    @Test
    fun aNewPassengerGivesANameAndAnEmailAndGoesOnToTheCardStep() {
        reachTheNameStep()
        val window = launch!!.get().window.decorView
        (findById(window, R.id.onboarding_user_name_first_name) as TextField).input.setText("Ann")
        (findById(window, R.id.onboarding_user_name_last_name) as TextField).input.setText("Lee")
        continueClicked()
        // The name is saved (PATCH user) and the e-mail step shows.
        idleUntil { findById(window, R.id.onboarding_user_email_email)?.isShown == true }
        (findById(window, R.id.onboarding_user_email_email) as TextField).input.setText("ann@example.com")
        continueClicked()
        // The e-mail is saved and the card step shows its form, for the saved user.
        idleUntil { findById(window, R.id.onboarding_add_card_number)?.isShown == true }
        val step = (app.store().state.currentScreenState as Screen.PhoneScreen).subState as OnboardingState2.AddCard
        assertEquals("Ann", step.extendedUser.user.first_name)
        assertEquals("ann@example.com", step.extendedUser.user.email)
    }

    @Test
    fun anInvalidEmailIsNotSavedAndShakesTheField() {
        reachTheNameStep()
        val window = launch!!.get().window.decorView
        (findById(window, R.id.onboarding_user_name_first_name) as TextField).input.setText("Ann")
        continueClicked()
        idleUntil { findById(window, R.id.onboarding_user_email_email)?.isShown == true }
        val sent = recordReducedActions(app.store())
        (findById(window, R.id.onboarding_user_email_email) as TextField).input.setText("ann@")
        continueClicked()
        idleUntil { UserEmailEvent.ClearEmailShake in sent }
        // UpdateEmailHandler refused it before any request: the step stays, its field in error, nothing saved.
        val step = (app.store().state.currentScreenState as Screen.PhoneScreen).subState as OnboardingState2.UserEmail
        assertTrue(UpdateEmailEffect.InvalidEmail in sent)
        assertFalse(UpdateEmailEffect.Loading in sent)
        assertEquals(InputState.Error(shake = false), step.emailInputState)
    }
}
