/*
 * Keeps one hint stream for each of two load types, each a shared flow that replays its newest
 * value to new collectors; any other load type throws. Updates run under one lock, so setting the
 * pending snapshot and whatever the block does to both holders happen as one step.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class HintsCache {

    private val states = HintState()

    class HintFlowHolder {
        var latest: HintFlowState? = null

        val flow = MutableSharedFlow<HintFlowState>(
                replay = 1,
                extraBufferCapacity = 0,
                onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    class HintState {

        var pending: HintFlowState.Snapshot? = null
        val first = HintFlowHolder()
        val second = HintFlowHolder()
        val lock = ReentrantLock()

        /**
         * A null hint keeps the earlier pending value, but the block still runs with both holders
         * under the lock.
         */
        fun update(hint: HintFlowState.Snapshot?, block: (HintFlowHolder, HintFlowHolder) -> Unit) {
            lock.withLock {
                if (hint != null) {
                    pending = hint
                }
                block(first, second)
            }
        }
    }

    // only the second and third load types carry hints
    fun forLoadType(loadType: LoadType): MutableSharedFlow<HintFlowState> = when (loadType.ordinal) {
        1 -> states.first.flow
        2 -> states.second.flow
        else -> throw IllegalArgumentException("invalid load type for hints")
    }

}
