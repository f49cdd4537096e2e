/*
 * Scheduler that never runs work. advance does nothing and isShutdown always returns false.
 * schedule and submit ignore the runnable they are given and return a new FutureTask that wraps a
 * NoOpRunnable. A single shared instance is exposed as INSTANCE.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class NoOpScheduler implements Scheduler {
    public static final NoOpScheduler INSTANCE = new NoOpScheduler();

    @Override
    public final void advance(long j) {
    }

    @Override
    public final boolean isShutdown() {
        return false;
    }

    @Override
    public final Future<?> schedule(Runnable runnable, long j) {
        // This task is never started here, so the returned future stays not done unless the caller
        // runs it or cancels it.
        return new FutureTask<>(new NoOpRunnable());
    }

    @Override
    public final Future<?> submit(Runnable runnable) {
        // Same as schedule: the runnable passed in is neither stored nor run.
        return new FutureTask<>(new NoOpRunnable());
    }
}
