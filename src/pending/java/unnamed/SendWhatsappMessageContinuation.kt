package unnamed

import android.content.Context

suspend fun sendWhatsappMessage(
  phoneNumber: PhoneNumber, interactor: VerificationInteractor,
  context: Context, source: String,
) {
  // Exceptions from routing or the OTP request propagate to the caller.
  val route = phoneNumber.serialize()
  val message = interactor.router.route(context, route)
  interactor.otpApi.requestWhatsappOtp(source, message)
}
