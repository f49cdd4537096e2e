package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

internal fun SignInInteractor.signInBlock(
    context: Context,
    credential: String
): suspend CoroutineScope.() -> SignInResponse = {
    val (deviceInfo, userId) = withContext(Wd0.C) {
        // Pairs the device info stream with a one-shot user id lookup, both under Wd0.C.
        combine(getDeviceInfo(), suspend { getUserId(context, credential) }.asFlow(), ::Pair)
    }.q()
    val authRequest = SignInRequest(
        authRepository.authTypeId,
        credential,
        deviceInfo
    )
    val response = authRepository.api.signIn(authRequest, userId)
    val token = response.token
    if (token.refresh_token == null || token.expires_in == null) {
        // Missing fields are only logged; the response is still returned.
        RemoteLogger.instance.log("suspicious token in passenger")
    }
    response
}
