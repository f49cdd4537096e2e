/*
 * When owner is ready, the callback launches a coroutine in scope that constructs
 * PagerBackwardPagingContinuation(owner) and returns true without waiting; otherwise it returns
 * false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchIfReady(private val owner: ReadyStateOwner, private val scope: CoroutineScope) : () -> Boolean {
    override fun invoke(): Boolean {
        if (owner.isReady()) {
            scope.launch {
                PagerBackwardPagingContinuation(owner)
            }
            return true
        }
        return false
    }
}
