/*
 * Runs tasks on the main thread by posting them to a Handler. The Handler comes either from a
 * CoroutineDispatchers, whose mainHandler is read on each execute, or from a main-looper Handler
 * that the no-argument constructor creates.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final CoroutineDispatchers dispatchers;
    public final Handler handler;

    public MainThreadExecutor(CoroutineDispatchers dispatchers) {
        this.dispatchers = dispatchers;
        this.handler = null;
    }

    public MainThreadExecutor() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.dispatchers = null;
        this.handler = mainHandler;
    }

    @Override
    public final void execute(Runnable runnable) {
        CoroutineDispatchers coroutineDispatchers = this.dispatchers;
        // A null dispatchers field marks an instance built by the no-argument constructor, the
        // only constructor that sets handler.
        if (coroutineDispatchers == null) {
            this.handler.post(runnable);
            return;
        }
        coroutineDispatchers.mainHandler.post(runnable);
    }
}
