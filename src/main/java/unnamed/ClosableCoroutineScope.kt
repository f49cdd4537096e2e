/*
 * Coroutine scope that cancels its whole context when closed, so it works with use blocks.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class ClosableCoroutineScope(override val coroutineContext: CoroutineContext) :
	AutoCloseable, CoroutineScope {
	override fun close() {
		coroutineContext.cancel()
	}
}
