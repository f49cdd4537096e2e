/*
 * Emits one AH1 event built from load states that are read while holding state.C's lock, so the
 * read cannot interleave with other holders of that lock.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

internal class PageEventFlowCoroutine(val fetcher: PageFetcherSnapshot<Any, Any>) {
    suspend operator fun invoke(flow: FlowCollector<AH1<Any>>) {
        val state = fetcher.c
        val loadStates = state.C.withLock {
            state.Code.f.L()
        }
        flow.emit(AH1.lPt7(loadStates, null))
    }
}
