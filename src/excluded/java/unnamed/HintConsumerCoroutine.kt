package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

public suspend fun CoroutineScope.consumeHints(snapshot: PageFetcherSnapshot<Any, Any>) {
    val holder = snapshot.stateHolder

    // The hint flow is built while the state lock is held; collecting happens outside of it.
    val hints = holder.lock.withLock {
        // The state is read under the lock, so the flow is built from one consistent state.
        val state = holder.state
        OnStartFlow(state.hintChannel.asFlow(), HintStartAction(state, null))
    }

    // Every hint is collected as an APPEND load.
    snapshot.collectHints(hints, PagingLoadType.APPEND)
}
