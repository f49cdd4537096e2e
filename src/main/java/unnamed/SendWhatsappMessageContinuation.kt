/*
 * Serializes the phone number, attests it with the context, then calls requestWhatsappOtp with the
 * source and the attested message.
 */
package unnamed

import android.content.Context

suspend fun sendWhatsappMessage(
  phoneNumber: PhoneNumber, interactor: VerificationInteractor,
  context: Context, source: String,
) {
  val route = phoneNumber.serialize()
  val message = interactor.attestationInteractor.attest(context, route)
  interactor.authApiV1.requestWhatsappOtp(source, message)
}
