/*
 * Identifies a user by phone number on the given scope and delivers an IdentificationResult to the
 * callback through launchWithStrategy. When the "new_auth" toggle is off, it tries sign-up and
 * falls back to a signed sign-in when the error names "user_exists". When the toggle is on, it
 * attests the phone and creates a session instead. The running job is tracked in
 * startIdentificationJob through a JobSlot.
 */
package unnamed

import android.content.Context
import com.ixratia.commons.remote.errors.toWheelyApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

class IdentificationInteractor(
    private val scope: CoroutineScope,
    private val authApi: AuthApi,
    private val authApiV1: SessionApi,
    private val attestationInteractor: IAttestationInteractor,
    private val deviceInfoProvider: DeviceInfoProvider,
) : IdentificationStarter {

    private var startIdentificationJob: Job = Jobs.EMPTY

    private suspend fun signInUser(deviceInfo: DeviceInfo, serializedPhone: String, context: Context): IdentificationResult {
        // The signature is computed on the IO dispatcher and is sent to signIn alongside the phone
        // body.
        val signature = withContext(Dispatchers.IO) { getSignature(context, serializedPhone) }
        val body = PhoneBody(authApi.config, serializedPhone, deviceInfo)
        // The flag is false here and true on the sign-up path.
        return IdentificationResult.Token(authApi.tokenService.signIn(body, signature), false)
    }

    override fun startIdentification(phone: PhoneNumber, identifier: String?, context: Context, callback: (kotlin.Result<IdentificationResult>) -> Unit) {
        val serialized = phone.serialize()
        // Keeps track of the running identification job through the property reference
        val job = JobSlot(::startIdentificationJob)
        scope.launchWithStrategy(callback, job) {
            val deviceInfo = deviceInfoProvider.collectDeviceInfo(false).first()
            val newAuthEnabled = FeatureToggles.get("new_auth").isEnabled
            val result = if (!newAuthEnabled) {
                try {
                    val request = NewUserRequest.create(authApi.config, NewUser(serialized, identifier), deviceInfo)
                    IdentificationResult.Token(authApi.tokenService.signUp(request), true)
                } catch (cause: Throwable) {
                    val existingUser = cause.toWheelyApiException()
                    // Any converted error whose text lacks "user_exists" is rethrown, so only an
                    // existing user leads on to sign-in.
                    if (!existingUser.error.contains("user_exists")) throw existingUser
                    signInUser(deviceInfo, serialized, context)
                }
            } else {
                // Attestation runs before the session request, and its failures are not converted
                // by the catch below.
                val attestation = attestationInteractor.attest(context, serialized)
                try {
                    val session = authApiV1.createSession(SessionCreateBody(authApi.config.session, serialized, deviceInfo), attestation)
                    IdentificationResult.Session(session.sessionId)
                } catch (cause: Throwable) {
                    throw cause.toWheelyApiException()
                }
            }
            // A token missing refresh_token or expires_in only logs a warning and is still
            // returned.
            if (result is IdentificationResult.Token) {
                val token = result.response.token
                if (token.refresh_token == null || token.expires_in == null) {
                    Timber.w("suspicious token in passenger")
                }
            }
            result
        }
    }
}
