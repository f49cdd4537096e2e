/*
 * Every method reports asynchronously through a kotlin.Result callback. Most methods deliver the
 * refreshed ExtendedUser, redeemPromocode delivers the code together with that user, and
 * deleteUser and requestPhoneChange deliver only Unit.
 */
package unnamed

import com.ixratia.app.obj.ExtendedUser
import com.ixratia.app.obj.RedeemCodeWithExtendedUser

/**
 * The user interactor (PassengerRepository): each method starts one request and hands its result
 * or failure to the given callback.
 */
interface ActionCallbacks {
    fun redeemPromocode(code: String, callback: (kotlin.Result<RedeemCodeWithExtendedUser>) -> Unit)
    fun updateMarketingSubscriptions(email: Boolean, push: Boolean, callback: (kotlin.Result<ExtendedUser>) -> Unit)
    fun deleteCard(paymentMethodId: String, callback: (kotlin.Result<ExtendedUser>) -> Unit)
    fun payOffDebtsWithGooglePay(token: String, deviceInfo: DeviceInfo, callback: (kotlin.Result<ExtendedUser>) -> Unit)
    /**
     * Here the callback comes before force, unlike in the other methods, so a trailing lambda
     * cannot supply the callback.
     */
    fun fetchUser(callback: (kotlin.Result<ExtendedUser>) -> Unit, force: Boolean)
    fun payOffDebtsWithCard(paymentMethodId: String, deviceInfo: DeviceInfo, callback: (kotlin.Result<ExtendedUser>) -> Unit)
    fun deleteUser(callback: (kotlin.Result<Unit>) -> Unit)
    fun updatePhone(newPhone: PhoneNumber, pin: String, callback: (kotlin.Result<ExtendedUser>) -> Unit)
    fun updateUser(user: UserModel, callback: (kotlin.Result<ExtendedUser>) -> Unit)
    fun updateCardOwnership(paymentMethodId: String, ownershipType: String, callback: (kotlin.Result<ExtendedUser>) -> Unit)
    fun requestPhoneChange(newPhone: PhoneNumber, callback: (kotlin.Result<Unit>) -> Unit)
}
