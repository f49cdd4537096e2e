package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AutocallInteractor(
    private val scope: CoroutineScope,
    internal val authApiV1: AuthApiV1,
    internal val context: Context,
    internal val passengerApi: PassengerApi,
    internal val attestationInteractor: IAttestationInteractor
) : SignalApi {

    /**
     * Holds an ended job until the first request, so it is never null.
     */
    private var requestAutocallJob: Job = Jobs.EMPTY

    /**
     * Errors from the launched request go to callback, which may be null. The other arguments are
     * passed to the coroutine unchanged.
     */
    override fun onResult(phoneNumber: String, forceRequest: Boolean, sessionId: String?, callback: ((kotlin.Result<Unit>) -> Unit)?) {
        // The strategy keeps the running request in requestAutocallJob; a new request replaces it.
        JobSlot(::requestAutocallJob).replace {
            scope.launchReporting(callback) {
                requestAutocall(
                    forceRequest = forceRequest,
                    sessionId = sessionId,
                    phone = phoneNumber,
                    interactor = this@AutocallInteractor
                )
            }
        }
    }
}
