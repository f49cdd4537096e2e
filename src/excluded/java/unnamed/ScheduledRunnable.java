/*
 * Captures the arguments of a fixed-rate schedule so they can be applied later.
 * schedule(completer) wraps the command and the completer in a ScheduledTask. It hands that task,
 * with the stored initial delay, period and unit, to the owner's scheduledExecutor and returns the
 * resulting future.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledRunnable implements ScheduledFutures.Scheduler {
    public final DelegatingExecutor owner;
    public final Runnable command;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public ScheduledRunnable(DelegatingExecutor owner, Runnable command, long initialDelay, long period, TimeUnit unit) {
        this.owner = owner;
        this.command = command;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(ScheduleCompleter completer) {
        DelegatingExecutor executor = this.owner;
        // getClass() dereferences the owner, so a null owner fails with NullPointerException
        // before the task is built.
        executor.getClass();
        ScheduledTask task = new ScheduledTask(executor, this.command, completer, 0);
        long period = this.period;
        TimeUnit unit = this.unit;
        return executor.scheduledExecutor.scheduleAtFixedRate(task, this.initialDelay, period, unit);
    }
}
