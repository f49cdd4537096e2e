package unnamed

import kotlinx.coroutines.Job

class PassengerJobScope(
    private val scope: AppCoroutineScope,
    private val passengerV1Api: ApiService,
) {

	/**
	 * Starts as EmptyJob, so cancel has something to call before any job is assigned.
	 */
	private var statsJob: Job = EmptyJob

	fun cancel() {
		statsJob.cancel()
	}
}
