/*
 * Zero-argument function that, on each call, launches a coroutine through CoroutineLauncher.launch
 * in the stored scope with the stored context. It runs a LaunchInCollector built from the flow and
 * the block, and returns whatever launch returns, so every call starts a new coroutine.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedAction implements uE0 {
    public final CoroutineScope context;
    public final jZ scope;
    public final Pz0 dispatcher;
    public final wE0 block;

    public ScopedAction(
            final CoroutineScope context,
            final jZ coroutineContext,
            final Pz0 flow,
            final wE0 function1) {
        this.context = context;
        this.scope = coroutineContext;
        this.dispatcher = flow;
        this.block = function1;
    }

    @Override
    public final Object invoke() {
        return CoroutineLauncher.launch(this.context, this.scope, null, new LaunchInCollector(this.dispatcher, this.block, null), 2);
    }
}
