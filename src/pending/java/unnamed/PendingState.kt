/*
 * Holds an atomically replaceable pending entry-and-job pair, initially null, next to a mutex
 * lock.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class PendingState {

	@JvmField
	val pending = AtomicReference<PendingPair?>(
		null
	)

	@JvmField
	val lock: MutexLock = createMutexLock()

	class PendingPair(
		@JvmField val first: PendingEntry,

		@JvmField val job: TaskJob,
	)
}
