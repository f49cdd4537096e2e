/*
 * Hands a callback to a thread executor when b is called and returns the stored message at once,
 * without waiting for the callback.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExecutorResultTask implements cA.lPt7 {
    public final uE0 callback;
    public final TaskExecutor executor;
    public final String message;

    public ExecutorResultTask(TaskExecutor executor2, String message2, uE0 callback2) {
        this.executor = executor2;
        this.message = message2;
        this.callback = callback2;
    }

    @Override
    public final Object b(cA.cON ctx) {
        // The action registered on ctx and the executor task share this one flag; the executor
        // must be a ThreadExecutor, or the cast throws.
        AtomicBoolean isCanceled = new AtomicBoolean();
        ctx.C(new DeferredAction3(4, isCanceled), rd0.INSTANCE);
        ((ThreadExecutor) this.executor).execute(new CancellableTask(isCanceled, ctx, this.callback, 1));
        return this.message;
    }
}
