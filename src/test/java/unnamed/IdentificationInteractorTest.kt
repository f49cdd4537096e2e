package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.commons.remote.errors.WheelyApiException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a bare Application, not the manifest's unnamed.App
class IdentificationInteractorTest {
    private val token = TokenResponse(UserToken("access", "refresh", 3600L))
    private val signIns = mutableListOf<PhoneBody>()

    private fun apiError(vararg keys: String) = WheelyApiException(
        WheelyApiError.Struct(NullableStatusCode(422), WheelyApiErrorModel(errors = keys.associateWith { listOf("") }))
    )

    private fun identify(signUpError: WheelyApiException): kotlin.Result<IdentificationResult> {
        val api = object : AuthApi {
            override val config = AuthConfig("app", null, "device", "client")
            override val tokenService = object : TokenService {
                override suspend fun signIn(body: PhoneBody, signature: String) = token.also { signIns += body }
                override suspend fun signUp(request: NewUserRequest): TokenResponse = throw signUpError
                override suspend fun refresh(body: RefreshBody, retryOnNoConnection: RetryOnNoConnectionTag, requestChainTag: RequestChainTag) =
                    error("no refresh")
                override suspend fun confirm(body: ConfirmPhoneBody): UserResponse = error("no confirm")
            }
            override val session get() = error("no logout")
        }
        val device = DeviceInfo(AndroidIds("id", null), null, "brand", "model", null, false, null, null, null, Os("android", "15"), "1", false)
        val interactor = IdentificationInteractor(
            CoroutineScope(Dispatchers.Unconfined),
            api,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionApi::class.java)) { _, _, _ -> error("no session") } as SessionApi,
            object : IAttestationInteractor {
                override suspend fun attest(context: android.content.Context, payload: String) = error("no attestation")
            },
            object : DeviceInfoProvider {
                override fun collectDeviceInfo(refresh: Boolean) = flowOf(device)
            },
        )
        val result = CompletableDeferred<kotlin.Result<IdentificationResult>>()
        interactor.startIdentification(PhoneNumber("+44 7911 123456"), null, RuntimeEnvironment.getApplication()) { result.complete(it) }
        return runBlocking { withTimeout(10_000) { result.await() } }
    }

    @Test
    fun aPhoneAlreadySignedUpIsSignedIn() {
        val result = identify(apiError("user_exists"))
        assertEquals(IdentificationResult.Token(token, isSignUp = false), result.getOrThrow())
        assertEquals("device", signIns.single().device_id)
    }

    @Test
    fun anotherSignUpErrorFailsWithoutSigningIn() {
        val error = apiError("phone")
        assertSame(error, identify(error).exceptionOrNull())
        assertEquals(0, signIns.size)
    }
}
