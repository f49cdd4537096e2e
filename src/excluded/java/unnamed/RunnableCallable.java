/*
 * Callable adapter that hands its command, executor, preset result and completer to
 * CancelableExecutorService.C. It then returns the preset result, the same object on every call.
 */
package unnamed;

import com.sendbird.android.internal.utils.CancelableExecutorService;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final Runnable command;
    public final CancelableExecutorService executor;
    public final Object result;
    public final ValueHolder4 completer;

    public RunnableCallable(Runnable command, CancelableExecutorService executor, Object result, ValueHolder4 completer) {
        this.command = command;
        this.executor = executor;
        this.result = result;
        this.completer = completer;
    }

    @Override
    public final Object call() {
        CancelableExecutorService.C(this.command, this.executor, this.result, this.completer);
        return this.result;
    }
}
