/*
 * Confirms the token and PIN, stores the token, applies the promocode and returns the extended
 * user.
 */
package unnamed

import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.auth.model.AuthenticationToken

suspend fun VerificationInteractor.activateToken(
    token: UserToken,
    promocode: String?,
    pin: String
): ExtendedUser {
    val user = authApi.tokenService.confirm(
        ConfirmPhoneBody(
            token.token,
            pin
        )
    ).user
        .extend()

    // Runs only after confirm has returned, so if confirm throws, tokenHolder keeps its old token.
    tokenHolder.token = AuthenticationToken.from(token)
    activatePromocode(promocode, user)

    return user
}
