/*
 * Redeems a promo code through the API with no PIN. It returns the user from the response,
 * extended, together with the promo code's title, message and type.
 */
package unnamed

import com.ixratia.app.obj.RedeemCodeWithExtendedUser

suspend fun UserInteractor.redeemCode(promocode: String): RedeemCodeWithExtendedUser {
        val result = apiService.redeemCode(
            redeemCodeBody = RedeemCodeBody(promocode),
            pin = null
        )
        val userPromocode = result.userpromocode
        val user = userPromocode.user

        return RedeemCodeWithExtendedUser(
            user.extend(),
            result.userpromocode.title,
            result.userpromocode.message,
            result.userpromocode.promocode_type
        )
    }
