/*
 * Callable that runs the task's payload through TaskRunner.DEFAULT and returns whatever that run
 * produces.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredCall2 implements Callable {
    public final DeferredTask task;

    public DeferredCall2(DeferredTask deferredTask) {
        this.task = deferredTask;
    }

    public final Object call() {
        DeferredTask deferredTask = this.task;
        // getClass() serves as a null check on the task before its payload is read.
        deferredTask.getClass();
        return TaskRunner.DEFAULT.run(deferredTask.payload);
    }
}
