/*
 * Starts tracking the constraints of one work spec. startTracking makes a fresh job and builds a
 * scope from the given dispatcher plus that job, then launches a ConstraintsListenerCoroutine in
 * it. It returns the job so the caller can cancel the tracking.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ConstraintsTracker {

    companion object {
        @JvmField
        val TAG: String = TagUtils.tagWithPrefix("WorkConstraintsTracker")

        const val DELAY_MS = 1000L

        @JvmStatic
        fun startTracking(
            controllers: ConstraintControllers,
            spec: WorkSpec,
            dispatcher: InterceptingDispatcher,
            listener: ConstraintListener
        ): Job {
            val job: Job = ClassNames.newJob()
            val scope = CoroutineScope(dispatcher + job)
            CoroutineLauncher.launch(
                scope, null, null, ConstraintsListenerCoroutine(
                    controllers, spec, listener, completion = null
                )
            )
            return job
        }
    }
}
