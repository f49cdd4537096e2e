package unnamed

import android.content.Context

internal suspend fun SignInLauncher.createSession(context: Context, phone: PhoneNumber): SessionResult {
    // Device info is collected with the serialized phone before the captcha token is requested.
    val deviceInfo = analytics.collectDeviceInfo(context, phone.serialize())
    val captchaToken = router.captchaTokens(false)
        .let { DebugUtils.first(it) }
    // The session request carries the configured client id.
    val sessionBody = CreateSessionRequest(config.client.id, phone, captchaToken)
    val session = navigator.createSession(sessionBody, deviceInfo)
    return SessionResult(session.sessionId)
}
