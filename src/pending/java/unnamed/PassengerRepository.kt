package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Each callback method starts one passengerApi call through launchIO on the injected scope, and
 * the outcome goes to the given callback.
 */
class PassengerRepository(
    private val coroutineScope: CoroutineScope,
    private val passengerApi: ApiService2,
) : ActionCallbacks {
    /**
     * Non-null from the start, so isActive can be read before the first fetch.
     */
    private var fetchUserJob: Job = EmptyJob

    override fun onError(
        paymentMethodId: String,
        ownershipType: String,
        callback: CallbackSwitch,
    ) {
        coroutineScope.launchIO(callback) {
            // Parameter names differ from the request fields: paymentMethodId becomes phoneNumber
            // and ownershipType becomes code.
            passengerApi.onValidateError(
                ErrorValidateRequest(phoneNumber = paymentMethodId, code = ownershipType),
            )
        }
    }

    override fun onLoaded(
        newPhone: PhoneNumber,
        callback: ResultHandler5,
    ) {
        coroutineScope.launchIO(callback) {
            passengerApi.onLoaded(newPhone.value)
        }
    }

    override fun onNavigate(
        paymentMethodId: String,
        deviceInfo: DeviceInfo,
        callback: DualResultHandler,
    ) {
        coroutineScope.launchIO(callback) {
            passengerApi.onDeviceDetected(
                DeviceDetectedRequest(deviceId = paymentMethodId, deviceName = deviceInfo),
            )
        }
    }

    override fun onDismiss(callback: SwitchCallback) {
        coroutineScope.launchIO(callback) {
            passengerApi.onStart()
        }
    }

    override fun onResult(
        code: String,
        callback: ResultHandler2,
    ) {
        coroutineScope.launchIO(callback) {
            passengerApi.onLoading(code)
        }
    }

    override fun fetchUser(
        callback: (Any?) -> Unit,
        force: Boolean,
    ) {
        if (null == force && fetchUserJob.isActive) {
            return
        }
        // Only this launch is given a reference to fetchUserJob.
        coroutineScope.launchIO(callback, JobReference(::fetchUserJob)) {
            passengerApi.onLogin()
        }
    }

    override fun onSubmit(
        newPhone: PhoneNumber,
        pin: String,
        callback: ResultHandler3,
    ) {
        coroutineScope.launchIO(callback) {
            passengerApi.onSubmit(
                RegisterRequest(phoneNumber = newPhone.value, passengerId = pin),
            )
        }
    }

    override fun onSelect(
        user: UserKt,
        callback: ActionHandler,
    ) {
        coroutineScope.launchIO(callback) {
            passengerApi.onLogout(user.id.value)
        }
    }

    override fun onVisibilityChanged(
        newViewState: Boolean,
        forced: Boolean,
        callback: LambdaDispatch,
    ) {
        coroutineScope.launchIO(callback) {
            // Both booleans are passed by position, so swapping newViewState and forced would
            // change the request.
            passengerApi.onSelect(
                OnSelectPriceRequest(newViewState, forced),
            )
        }
    }

    override fun onAction(
        token: String,
        deviceInfo: DeviceInfo,
        callback: BoundAction,
    ) {
        coroutineScope.launchIO(callback) {
            // token is sent as title and deviceInfo as name.
            passengerApi.onAction(
                OnActionRequest(
                    title = token,
                    name = deviceInfo,
                ),
            )
        }
    }

    override fun onRetry(
        paymentMethodId: String,
        callback: ResultHandler4,
    ) {
        coroutineScope.launchIO(callback) {
            passengerApi.onRetry(paymentMethodId)
        }
    }
}
