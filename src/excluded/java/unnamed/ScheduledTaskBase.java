/*
 * Runs a callable through a TaskScheduler and returns a PendingTask for its result. The shared
 * active counter must be above zero before schedule is called. If the task held in the
 * JpegEndFinder payload is already canceled, schedule returns a canceled task and submits nothing.
 * Otherwise it builds a runnable and an executor that share one holder and completion source, and
 * submits both to the scheduler.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ScheduledTaskBase
{
    public final AtomicInteger activeCount;
    public final AtomicBoolean cancelled;
    public final TaskScheduler scheduler;
    
    public ScheduledTaskBase(final TaskScheduler scheduler) {
        this.activeCount = new AtomicInteger(0);
        this.cancelled = new AtomicBoolean(false);
        this.scheduler = scheduler;
    }
    
    public final PendingTask schedule(final Executor executor, final Callable callable, final JpegEndFinder jpegEndFinder) {
        // checkState fails when the counter is zero or negative.
        Checks.checkState(this.activeCount.get() > 0);
        // Already canceled: hand back a task that is canceled right away
        if (((PendingTask) jpegEndFinder.payload).isCanceled()) {
            final PendingTask pendingTask = new PendingTask<>();
            pendingTask.markCanceled();
            return pendingTask;
        }
        final TaskHolder2 taskHolder2 = new TaskHolder2();
        // The runnable and the executor get this same source, and the task it exposes is what the
        // caller receives.
        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>(taskHolder2.holder);
        final ScheduledTaskExecutor taskExecutor = new ScheduledTaskExecutor(executor, jpegEndFinder, taskHolder2, taskCompletionSource);
        final ScheduledTaskRunnable taskRunnable = new ScheduledTaskRunnable(this, jpegEndFinder, taskHolder2, callable, taskCompletionSource);
        this.scheduler.execute(taskRunnable, taskExecutor);
        return taskCompletionSource.source;
    }
}
