package unnamed;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final CoroutineDispatchers dispatchers;

    public MainThreadExecutor(CoroutineDispatchers dispatchers) {
        this.dispatchers = dispatchers;
    }

    /**
     * Always posts to the main looper, so the runnable runs later and never inline, even when
     * called on the main thread.
     */
    @Override
    public final void execute(Runnable runnable) {
        CoroutineDispatchers coroutineDispatchers = this.dispatchers;
        coroutineDispatchers.mainHandler.post(runnable);
    }
}
