package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementers are both a store provider and a holder of receiver callbacks.
 */
interface SelectableStore<S : State3, A : Action> : StoreProvider<S, A>, ReceiverCallbacks {
    suspend fun <T> collectSelected(
        select: (S) -> T,
        observe: (T) -> Unit,
    )

    /**
     * Select specific state and observe it.
     * */
    fun <T> selectAndObserve(
        holder: BaseViewHolder,
        select: (S) -> T,
        observe: (T) -> Unit,
    )

    /**
     * Select specific state and observe it.
     * */
    fun <T, D> selectAndObserveDiff(
        holder: BaseViewHolder,
        select: (S) -> T,
        diff: (T) -> D,
        observe: (T) -> Unit,
    )

    /**
     * Like collectEffect, but each value also goes through effect before it is dispatched.
     */
    suspend fun <T, D, R> launchEffect(
        select: (S) -> T,
        observe: (T) -> D,
        effect: (T) -> R,
        dispatch: (R) -> Unit,
    )

    suspend fun <T, D> collectEffect(
        select: (S) -> T,
        observe: (T) -> D,
        dispatch: (T) -> Unit,
    )

    object Dispatcher {
        // Runs the block at once while the holder is resumed, otherwise queues it on the holder.
        fun dispatch(holder: BaseViewHolder, block: suspend CoroutineScope.() -> Unit) {
            // The resumed state is checked only once, at call time; this method does not launch a
            // queued block later.
            if (holder.isResumed) {
                holder.scope.launch(block = block)
            } else {
                // The queued block keeps a reference to the holder until the callbacks drop it.
                holder.callbacks.add(DispatchBlock(holder, block))
            }
        }
    }
}
