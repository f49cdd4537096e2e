package unnamed

import kotlinx.coroutines.Job

class PassengerJobScope(
    val scope: AppCoroutineScope,
    private val passengerV1Api: ApiService,
) {

	/**
	 * Starts as EmptyJob, so cancel has something to call before any job is assigned.
	 */
	var supportChannelsJob: Job = EmptyJob

	fun cancel() {
		supportChannelsJob.cancel()
	}

	/**
	 * Written from its callers (IntercomIntegration starts it after logging the chat user out): the body is lost.
	 * Loads the support channels; once they are in, the identity counts as verified, which logs the user in.
	 */
	suspend fun loadSupportChannels() {
		passengerV1Api.fetchSupportChannels()
		ActionDispatcher.dispatch(VerificationState.IdentityVerified)
	}
}
