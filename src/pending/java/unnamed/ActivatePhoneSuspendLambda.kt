package unnamed

import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.auth.model.AuthenticationToken
import kotlinx.coroutines.CoroutineScope

internal fun VerificationInteractor.activatePhoneBlock(
    phone: String,
    countryCode: String,
    verificationCode: String,
): suspend CoroutineScope.() -> Any? = {
    val loginResponse: SessionPinResponse = signInService.submitPin(SessionPinBody(phone), countryCode)
    analytics.trackToken(AuthenticationToken.from(loginResponse.token))
    val userDetailsResponse = promocodeApi.getUserDetails()
    val user: ExtendedUser = userDetailsResponse.user.extend()
    activatePromocode(verificationCode, user)
}
