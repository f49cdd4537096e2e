/*
 * Routes one task's outcome into a TaskState. Success, failure and cancel set the matching state
 * directly on the calling thread. onComplete instead hands the finished LoadResult and this
 * forwarder to a ContinuationRunnable on the stored executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskResultForwarder<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, Cancellable2, Listener {
    public final Executor executor;
    public final Callback4 source;
    public final TaskState completer;

    public TaskResultForwarder(Executor executor, Callback4 source, TaskState completer) {
        this.executor = executor;
        this.source = source;
        this.completer = completer;
    }

    @Override
    public final void cancel() {
        this.completer.setCanceled();
    }

    @Override
    public final void onComplete(LoadResult task) {
        // The executor chooses the thread, and an exception thrown by execute reaches the caller
        // of onComplete.
        ContinuationRunnable runnable = new ContinuationRunnable(this, task);
        this.executor.execute(runnable);
    }

    @Override
    public final void onFailure(Exception e) {
        this.completer.setException(e);
    }

    @Override
    public final void onSuccess(TContinuationResult tContinuationResult) {
        this.completer.setResult(tContinuationResult);
    }
}
