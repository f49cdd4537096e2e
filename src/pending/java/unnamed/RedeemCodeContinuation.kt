package unnamed

import com.ixratia.app.obj.RedeemCodeWithExtendedUser

/**
 * A null promocode is still sent in the request body.
 */
suspend fun UserInteractor.redeemCode(promocode: String?): RedeemCodeWithExtendedUser {
        val result = apiService.redeemCode(
            body = RedeemCodeBody(promocode),
            headers = null
        )
        val userPromocode = result.userpromocode
        val user = userPromocode.user

        // The user, title, message and type all come from the same userpromocode object.
        return RedeemCodeWithExtendedUser(
            extend(user),
            result.userpromocode.title,
            result.userpromocode.message,
            result.userpromocode.promocode_type
        )
    }
