/*
 * Runnable that performs one of six actions, picked by kind, on the stored target. The actions
 * are: calling AdjustInstance.C with a context, invoking a function, executing a deferred task,
 * emitting pending data, invalidating then refreshing state, or calling F on an
 * AppLifecycleIntegration.
 */
package unnamed;

import android.content.Context;

import com.adjust.sdk.AdjustInstance;

import io.sentry.android.core.AppLifecycleIntegration;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner9 implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunner9(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdjustInstance.C((Context) this.target);
                return;
            case 1:
                ((uE0) ((c91) this.target)).invoke();
                return;
            case 2:
                ((DeferredTask) this.target).execute();
                return;
            case 3:
                EmissionScheduler scheduler = (EmissionScheduler) this.target;
                AtomicBoolean atomicBoolean = scheduler.isEmitting;
                // The compare-and-set lets only one emission run at a time. A runner that finds
                // one already in progress returns at once.
                if (atomicBoolean.compareAndSet(false, true)) {
                    try {
                        scheduler.emit(scheduler.pending.get());
                        return;
                    } catch (Throwable th) {
                        Object[] objArr = {th};
                        // On failure the flag is reset so that a later run can emit again, and the
                        // error is logged rather than thrown.
                        atomicBoolean.set(false);
                        LogHelper.log(scheduler.logger, "Received error during emission process: %s", objArr);
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                StateRefresher refresher = (StateRefresher) this.target;
                refresher.invalidate();
                refresher.refresh();
                return;
            default:
                ((AppLifecycleIntegration) this.target).F();
                return;
        }
    }

    /**
     * Convenience constructor that fixes kind 1, so run invokes the given function; the cast
     * requires it to also be a c91.
     */
    public TaskRunner9(uE0 function0) {
        this.kind = 1;
        this.target = (c91) function0;
    }
}
