/*
 * One Runnable type whose three untyped references change meaning with taskId. Id 0 calls shutdown
 * on owner.B and chains futures, id 1 schedules a timed listener and completes a result, and any
 * other id runs a wrapped runnable on an executor.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class PipelineTask implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object first;
    public final Object second;

    public PipelineTask(Object obj, Object obj2, Object obj3, int i) {
        this.taskId = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    public final void run() {
        switch (this.taskId) {
            case 0: {
                ks.cON owner = (ks.cON) this.target;
                SQ future = (SQ) this.first;
                SQ future2 = (SQ) this.second;
                // The flag is cleared before shutdown is requested, and the js callback on the
                // returned future receives both input futures.
                owner.i = false;
                SQ future3 = owner.B.shutdown();
                future3.B(new js(future, future3, future2, 0));
                return;
            }
            case 1: {
                gB.lpT2 task = (gB.lpT2) this.target;
                task.getClass();
                Yh1.C("Camera2CapturePipeline", "");
                long currentTimeMillis = System.currentTimeMillis();
                // The deadline is now plus 3000 ms, so 1000 becomes 4000. The listener is read
                // from the AtomicReference at run time, not at construction.
                long timeoutMs = TimeUnit.SECONDS.toMillis(3L);
                xU0.COM4 listener = (xU0.COM4) ((AtomicReference) this.first).get();
                task.L.C(currentTimeMillis + timeoutMs, listener);
                ((cA.cON) this.second).Code(null);
                return;
            }
            default: {
                W80 executorHolder = (W80) this.target;
                // getClass() makes a null target fail fast with a NullPointerException before
                // anything else runs.
                executorHolder.getClass();
                Object cb = (X80$cON) this.second;
                Runnable runnable = (Runnable) this.first;

                OA scheduled = new OA(runnable, 1, cb);
                executorHolder.C.execute(scheduled);
                return;
            }
        }
    }
}
