package unnamed

import android.content.Context
import kotlinx.coroutines.flow.first

// The first commit's names here were garbled; the calls are IdentificationInteractor's session
// start (attestation of the serialized phone, the device info, SessionCreateBody with the
// configured session client).
internal suspend fun SignInLauncher.createSession(context: Context, phone: PhoneNumber): SessionResult {
    // The phone is attested before the device info is collected.
    val attestation = analytics.attest(context, phone.serialize())
    val deviceInfo = router.collectDeviceInfo(false).first()
    // The session request carries the configured client id.
    val sessionBody = SessionCreateBody(authApi.config.session, phone.serialize(), deviceInfo)
    val session = navigator.createSession(sessionBody, attestation)
    return SessionResult(session.sessionId)
}
