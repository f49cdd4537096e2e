package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementers are both a store provider and a holder of receiver callbacks.
 */
interface SelectableStore<S : State3, A : Action2> : StoreProvider<S, A>, ReceiverCallbacks {
    fun collectSelected(
        select: Function1<*, *>,
        observe: Function1<*, *>,
        handler: SelectionHandler,
    ): Any?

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
     * Like collectEffect, but also takes an effect function and an EffectHandler instead of a
     * SelectionHandler.
     */
    fun launchEffect(
        select: Function1<*, *>,
        observe: Function1<*, *>,
        effect: Function1<*, *>,
        dispatch: Function1<*, *>,
        handler: EffectHandler,
    ): Any?

    fun collectEffect(
        select: Function1<*, *>,
        observe: Function1<*, *>,
        dispatch: Function1<*, *>,
        handler: SelectionHandler,
    ): Any?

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
