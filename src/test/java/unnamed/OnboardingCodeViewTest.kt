package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import com.ixratia.app.RuntimeConfig
import com.ixratia.app.architecture.debugmenu.DebugMenuState
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** The code step: built over the app store it shows the code field, and a typed code is checked with the sign-in token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardingCodeViewTest.TestApp::class)
class OnboardingCodeViewTest {

    /** The application as StateBinder reads it: the app store over the root reducer, on the code step. */
    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val step = OnboardingState2.Verification("+447911123456", accessToken = UserToken("token-1"))
            val screen = Screen.PhoneScreen("+447911123456", step, Country2("GB", 44, "United Kingdom"))
            val state = appStateOf(screen)
            return ReduxStore(state, appReducer, Action::class, null)
        }
    }

    /** The sign-in's auth API, recording the confirms it is sent (left unanswered). */
    private class RecordingAuth : AuthApi {
        val confirms = mutableListOf<ConfirmPhoneBody>()
        override val config get() = error("not read")
        override val session get() = error("not read")
        override val tokenService = object : TokenService {
            override suspend fun signIn(body: PhoneBody, signature: String) = error("not this step's")
            override suspend fun signUp(request: NewUserRequest) = error("not this step's")
            override suspend fun refresh(body: RefreshBody, retryOnNoConnection: RetryOnNoConnectionTag, requestChainTag: RequestChainTag) =
                error("no refresh")
            override suspend fun confirm(body: ConfirmPhoneBody): UserResponse {
                confirms += body
                kotlinx.coroutines.awaitCancellation()
            }
        }
    }

    private object TestModule

    private fun component(vararg entries: Pair<kotlin.reflect.KClass<*>, Any>): Component =
        Component(DependencyRegistry(null, setOf(TestModule), mapOf(TestModule to { module: Module ->
            for ((type, value) in entries) {
                module.definitions[DependencyKey.ByClass(type)] = Definition(singletonScope, emptyList()) { value }
            }
        })))

    private inline fun <reified T : Any> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("${method.name} not expected") } as T

    @Test
    fun codeFieldIsShownAndATypedCodeIsChecked() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        PhoneNumbers.initPhoneUtil() // as the app's start does
        SerializableTypeRegistry.component = component(RuntimeConfig::class to RuntimeConfig())
        val auth = RecordingAuth()

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity).also(activity::setContentView)
        val continueCell = MediumCell(activity)
        val screen = OnboardingCodeView(
            container, activity, continueCell,
            component(
                Context::class to app,
                SessionApi::class to unused<SessionApi>(),
                ApiService2::class to unused<ApiService2>(),
                IAttestationInteractor::class to unused<IAttestationInteractor>(),
                VerificationInteractor::class to VerificationInteractor(
                    kotlinx.coroutines.MainScope(), auth, unused(), unused(), unused(), SmsConsentRequester(app), unused(),
                ),
                TokenCallback::class to unused<TokenCallback>(),
                BackPressDispatcher::class to BackPressDispatcher(),
            ),
        )
        screen.show {}
        ShadowLooper.idleMainLooper()

        val codeField = screen.view.findViewById<TextField>(R.id.onboarding_code_code)
        assertTrue(codeField.isShown)
        assertEquals(PhoneNumbers.formatInternational("+447911123456"), screen.phoneView.title.toString())

        codeField.input.setText("1234")
        ShadowLooper.idleMainLooper()

        // The old sign-in (new_auth off) checks the full 4-digit code against the step's token, and the step shows the check.
        assertEquals(listOf(ConfirmPhoneBody("token-1", "1234")), auth.confirms)
        assertTrue(app.store().state.getOrderCardState!!.verificationInProcess)
    }
}
