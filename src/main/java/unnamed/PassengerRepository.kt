package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.app.obj.RedeemCodeWithExtendedUser
import com.ixratia.app.obj.Subscription

/**
 * Each callback method starts one passengerApi call through launchIO on the injected scope, and
 * the outcome goes to the given callback.
 */
/** The name the user jobs (RedeemCodeContinuation, UpdatePhoneSuspendLambda, UpdateUserSuspendLambda) give it. */
typealias UserInteractor = PassengerRepository

class PassengerRepository(
    private val coroutineScope: CoroutineScope,
    val apiService: ApiService2,
) : ActionCallbacks {
    /**
     * Non-null from the start, so isActive can be read before the first fetch.
     */
    private var fetchUserJob: Job = EmptyJob

    override fun updateCardOwnership(
        paymentMethodId: String,
        ownershipType: String,
        callback: (kotlin.Result<ExtendedUser>) -> Unit,
    ) {
        coroutineScope.launchReporting(callback) {
            CardOwnershipContinuation(this@PassengerRepository, paymentMethodId, ownershipType)()
        }
    }

    override fun requestPhoneChange(
        newPhone: PhoneNumber,
        callback: (kotlin.Result<Unit>) -> Unit,
    ) {
        coroutineScope.launchReporting(callback) {
            apiService.setPin(RequestPinSmsBody(ChangePhoneAction.change_phone, newPhone))
        }
    }

    override fun payOffDebtsWithCard(
        paymentMethodId: String,
        deviceInfo: DeviceInfo,
        callback: (kotlin.Result<ExtendedUser>) -> Unit,
    ) {
        coroutineScope.launchReporting(callback) {
            apiService.payOffDebtsWithCard(
                PayOffDebtsWithCardBody(payment_method_id = paymentMethodId, device_info = deviceInfo),
            ).user.extend()
        }
    }

    override fun deleteUser(callback: (kotlin.Result<Unit>) -> Unit) {
        coroutineScope.launchReporting(callback) {
            // ApiService2.getUser is the DELETE user request.
            apiService.getUser()
            Unit
        }
    }

    override fun redeemPromocode(
        code: String,
        callback: (kotlin.Result<RedeemCodeWithExtendedUser>) -> Unit,
    ) {
        coroutineScope.launchReporting(callback) {
            redeemCode(code)
        }
    }

    override fun fetchUser(
        callback: (kotlin.Result<ExtendedUser>) -> Unit,
        force: Boolean,
    ) {
        if (!force && fetchUserJob.isActive) {
            return
        }
        // Only this launch is kept, in fetchUserJob.
        fetchUserJob = coroutineScope.launchReporting(callback) {
            apiService.getUserDetails().user.extend()
        }
    }

    override fun updatePhone(
        newPhone: PhoneNumber,
        pin: String,
        callback: (kotlin.Result<ExtendedUser>) -> Unit,
    ) {
        coroutineScope.launchReporting(callback) {
            updatePhone(this@PassengerRepository, newPhone, pin)
        }
    }

    override fun updateUser(
        user: UserModel,
        callback: (kotlin.Result<ExtendedUser>) -> Unit,
    ) {
        coroutineScope.launchReporting(callback) {
            UpdateUserSuspendLambda(this@PassengerRepository, user).invoke(this)
        }
    }

    override fun updateMarketingSubscriptions(
        email: Boolean,
        push: Boolean,
        callback: (kotlin.Result<ExtendedUser>) -> Unit,
    ) {
        coroutineScope.launchReporting(callback) {
            // Both booleans are passed by position, so swapping email and push would change the
            // request.
            UpdateSubscriptionsCoroutine(this@PassengerRepository, Subscription(email, push)).run().user.extend()
        }
    }

    override fun payOffDebtsWithGooglePay(
        token: String,
        deviceInfo: DeviceInfo,
        callback: (kotlin.Result<ExtendedUser>) -> Unit,
    ) {
        coroutineScope.launchReporting(callback) {
            PayOffDebtsWithGooglePay(token, deviceInfo, this@PassengerRepository)()
        }
    }

    override fun deleteCard(
        paymentMethodId: String,
        callback: (kotlin.Result<ExtendedUser>) -> Unit,
    ) {
        coroutineScope.launchReporting(callback) {
            deleteCard(paymentMethodId)
        }
    }
}
