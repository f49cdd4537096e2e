/*
 * Forwards each load result to an executor by wrapping it, together with this dispatcher, in a
 * LockedDispatchTask, so the work runs off the calling thread. The lock object and completion
 * registrar are exposed as fields.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher2 implements Listener {
    public final Object lock = new Object();

    public final Executor executor;

    public final OnCompleteRegistrar listener;

    public ExecutorDispatcher2(Executor executor, OnCompleteRegistrar onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    @Override
    public final void dispatch(final LoadResult task) {
        synchronized (this.lock) {
        }
        this.executor.execute(new LockedDispatchTask(this, task));
    }
}
