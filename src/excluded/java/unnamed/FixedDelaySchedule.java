/*
 * A scheduler task that, on each schedule call, wraps the stored command and event in a
 * ScheduleRunnable and hands it to the owner's executor as a fixed-delay repeating job. The first
 * run waits initialDelay and later runs wait delay, both read in the one stored TimeUnit.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedDelaySchedule implements Scheduler.Task {
    public final SchedulerImpl owner;
    public final Runnable command;
    public final long initialDelay;
    public final long delay;
    public final TimeUnit unit;

    public FixedDelaySchedule(SchedulerImpl owner, Runnable command, long initialDelay, long delay, TimeUnit unit) {
        this.owner = owner;
        this.command = command;
        this.initialDelay = initialDelay;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(Scheduler.Event event) {
        SchedulerImpl owner = this.owner;
        Runnable task = new ScheduleRunnable(owner, this.command, event, 0);
        long delay = this.delay;
        TimeUnit unit = this.unit;
        // With fixed delay, each wait is counted from the end of one run to the start of the next,
        // so a slow run pushes all later runs back instead of overlapping them.
        return owner.executor.scheduleWithFixedDelay(task, this.initialDelay, delay, unit);
    }
}
