/*
 * Collects the results of taskCount tasks and completes taskCompletionSource once all have
 * reported. Success, failure and cancel callbacks each bump a counter under lock and then call
 * checkCompletion. A failure outranks a cancel, and a cancel outranks success.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class TaskCompletionCounter<T> implements MC1, xC1, sC1 {
    public final U24 taskCompletionSource;
    public final int taskCount;
    public int successCount;
    public int failureCount;
    public int cancelCount;
    public boolean cancelled;
    public Exception exception;

    public final Object lock = new Object();

    public TaskCompletionCounter(int taskCount, U24 taskCompletionSource) {
        this.taskCount = taskCount;
        this.taskCompletionSource = taskCompletionSource;
    }

    /**
     * Callers hold lock. It fires only when the three counts sum exactly to taskCount: with
     * taskCount 3 and one of each, the source gets an ExecutionException reading "1 out of 3
     * underlying tasks failed". With taskCount 0 no callback can make the sum match.
     */
    public final void checkCompletion() {
        if (successCount + failureCount + cancelCount == taskCount) {
            if (exception != null) {
                taskCompletionSource.l(new ExecutionException(failureCount + " out of " + taskCount + " underlying tasks failed", exception));
                return;
            }
            if (cancelled) {
                taskCompletionSource.n();
                return;
            }
            taskCompletionSource.m(null);
        }
    }

    @Override
    public final void c() {
        synchronized (lock) {
            ++cancelCount;
            cancelled = true;
            checkCompletion();
        }
    }

    @Override
    public final void h(Exception exception) {
        synchronized (lock) {
            ++failureCount;
            // Only the most recent failure's exception is kept as the cause.
            this.exception = exception;
            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (lock) {
            ++successCount;
            checkCompletion();
        }
    }
}
