package unnamed

import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.auth.model.AuthenticationToken

suspend fun VerificationInteractor.activateToken(
    token: UserToken,
    promocode: String?,
    email: String
): ExtendedUser {
    val user = authApi.client.request(
        ConfirmPhoneBody(
            token.token,
            email
        )
    ).user
        .extend()

    // Tracking and promocode activation run only after the confirmation request returns. If the
    // request throws, neither happens.
    analytics.track(AuthenticationToken.from(token))
    activatePromocode(promocode, user)

    return user
}
