/*
 * Holds a pending job, a main-thread scope, a five-second timeout and a result callback.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TimeoutController {
		var deferred: Job = EmptyJob
		val channel = MainScope()
		val timeout = 5.toDuration(DurationUnit.SECONDS)
		var callback: ((Boolean) -> Unit)? = null

		fun cancelPending(){
			deferred.cancel(null)
			callback?.invoke(false)
		}

		/**
		 * Reports false to any current callback first, then drops it so later cancels report
		 * nothing.
		 */
		fun reset(){
			cancelPending()
			callback = null
		}
}
