package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

// The first commit's names here were garbled (SignInInteractor, SignInRequest, authRepository); the
// calls are IdentificationInteractor's sign-in (the device info, the request signature, PhoneBody,
// TokenService.signIn).
internal fun SignInLauncher.signInBlock(
    context: Context,
    credential: String
): suspend CoroutineScope.() -> TokenResponse = {
    val deviceInfo = router.collectDeviceInfo(false).first()
    // The signature is computed on the IO dispatcher.
    val signature = withContext(Dispatchers.IO) { getSignature(context, credential) }
    val authRequest = PhoneBody(authApi.config, credential, deviceInfo)
    val response = authApi.tokenService.signIn(authRequest, signature)
    val token = response.token
    if (token.refresh_token == null || token.expires_in == null) {
        // Missing fields are only logged; the response is still returned.
        Timber.w("suspicious token in passenger")
    }
    response
}
