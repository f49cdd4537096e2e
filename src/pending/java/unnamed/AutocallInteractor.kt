package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AutocallInteractor(
    private val scope: CoroutineScope,
    private val authApiV1: AuthApiV1,
    private val context: Context,
    private val passengerApi: FileDownloadInteractor,
    private val attestationInteractor: AttestationInteractor
) : SignalApi {

    /**
     * Holds EmptyJob until the first request, so it is never null.
     */
    private var requestAutocallJob: Job = EmptyJob

    /**
     * Errors from the launched request go to callback, which may be null. The other arguments are
     * passed to the coroutine unchanged.
     */
    override fun onResult(phoneNumber: String, forceRequest: Boolean, sessionId: String?, callback: ErrorHandler?) {
        // The strategy keeps the running request in requestAutocallJob
        scope.launchWithStrategy(
            error = callback,
            strategy = ReplaceJobStrategy(this::requestAutocallJob),
            coroutine = RequestAutocallCoroutine(
                phoneNumber = phoneNumber,
                sessionId = sessionId,
                forceRequest = forceRequest,
                signalApi = this
            )
        )
    }
}
