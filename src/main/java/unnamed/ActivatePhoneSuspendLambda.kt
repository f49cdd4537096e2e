/*
 * Builds a suspend block for VerificationInteractor that submits the PIN for a session and stores
 * the returned token before fetching user details. It then extends the fetched user and ends with
 * activatePromocode, whose result the block returns.
 */
package unnamed

import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.auth.model.AuthenticationToken
import kotlinx.coroutines.CoroutineScope

internal fun VerificationInteractor.activatePhoneBlock(
    pin: String,
    sessionId: String,
    promocode: String?,
): suspend CoroutineScope.() -> ExtendedUser = {
    val loginResponse: SessionPinResponse = authApiV1.submitPin(SessionPinBody(pin), sessionId)
    tokenHolder.token = AuthenticationToken.from(loginResponse.token)
    val userDetailsResponse = passengerApi.getUserDetails()
    val user: ExtendedUser = userDetailsResponse.user.extend()
    activatePromocode(promocode, user)
}
