/*
 * When the new_auth toggle is off or the request is forced, asks the passenger API for an
 * auto-call and tags forced requests as a phone change. Otherwise it attests the phone and
 * requests a WhatsApp OTP.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.requestAutocall(
    forceRequest: Boolean,
    sessionId: String?,
    phone: String,
    interactor: AutocallInteractor
) {
    val newAuth = FeatureToggles.get("new_auth")
    val useNewAuth = newAuth.isEnabled
    if (!useNewAuth || forceRequest) {
        val phoneNumber = PhoneNumber(phone)
        val action = if (forceRequest) ChangePhoneAction.change_phone else null
        interactor.passengerApi.requestAutoCall(phoneNumber, AutoCallBody(action))
        return
    }

    // Without a session id, no OTP is requested.
    sessionId ?: return
    val currentPhone = PhoneNumber(phone)
    val attestationToken = interactor.attestationInteractor.attest(interactor.context, currentPhone.serialize())
    interactor.authApiV1.requestWhatsappOtp(sessionId, attestationToken)
}
