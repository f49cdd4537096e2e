/*
 * Wraps a SuspendStep so that each intercept first waits until obj.active is true, then delegates
 * to the wrapped step. Callers that arrive while it is inactive are queued in obj.waiters under
 * obj.lock.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SuspendingStepElement(
	private val to: SuspendStep
) : SuspendStep {

	private val obj = SerializerInfoImpl()

	// Waits until the gate is open, then delegates to the wrapped step.
	override suspend fun intercept(
		suspendStep: LauncherIdentity
	) = if (synchronized(obj.lock) { obj.active }) to.intercept(suspendStep) else suspendCancellableCoroutine {
		// Checks again under the lock, so an opening that happens between the first check and
		// queueing resumes at once instead of being missed.
		val open = synchronized(obj.lock) { if (obj.active) true else { obj.waiters.add(it); false } }
		if (open) it.resume(Unit)
		it.invokeOnCancellation(ListenerRemover3(obj, it))
	}.run { to.intercept(suspendStep) }
}
