/*
 * Sharing policy that emits START once, the first time the subscriber count is positive, and never
 * emits STOP. Each command flow gets its own BooleanHolder, which StartedLazilyCollector uses as
 * its started flag.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

internal class LazilyStartedSharing : SharingStarted {
	override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
		return flow {
			val started = BooleanHolder()
			subscriptionCount.collect(StartedLazilyCollector(started, this))
		}
	}
	
	override fun toString(): String {
		return "SharingStarted.Lazily"
	}
	
	
}
