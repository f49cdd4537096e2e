/*
 * A single Runnable that chooses one of four jobs by kind, using two untyped operands. Kind 0
 * hands a Typeface to a font request's callback, 1 moves a finished future's outcome into a
 * suspended continuation, and 2 passes a WorkRecord to a remote service's stopSync. Any other kind
 * runs a Runnable while holding a TaskScheduler's running-thread slot. How first and second are
 * cast depends on kind, so a mismatched pair fails with ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.RemoteException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.KotlinNullPointerException;

public final class TaskRunner6 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments are taken in the order first, kind, second. The other constructor fixes kind 2 and
     * takes service before workRecord.
     */
    public TaskRunner6(Object first, int kind, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                TaskScheduler scheduler = (TaskScheduler) this.first;
                // Claims the slot atomically; checkState receives false if a thread already holds
                // it.
                boolean x = (Thread) scheduler.runningThread.getAndSet(Thread.currentThread()) == null;
                Checks.checkState(x);
                Runnable runnable = (Runnable) this.second;
                try {
                    runnable.run();
                } catch (Throwable ex) {
                    // On failure the slot is still released and afterRun is still called. An
                    // exception from that cleanup is attached as suppressed, so the task's own
                    // error is the one rethrown.
                    try {
                        scheduler.runningThread.set(null);
                        scheduler.afterRun();
                    } catch (Throwable cleanupEx) {
                        ex.addSuppressed(cleanupEx);
                    }
                    throw ex;
                }
                // On success the same cleanup runs, clearing the slot before afterRun, in the same
                // order as the failure path.
                scheduler.runningThread.set(null);
                scheduler.afterRun();
                return;
            case 2:
                WorkRecord workRecord = (WorkRecord)this.first;
                EventService service = (EventService)this.second;
                IRemoteChatService remote = service.remoteService;
                // With no bound remote service only an error is logged and the record is not sent.
                // A RemoteException is logged the same way, and onRemoteCallDone is then skipped.
                if (remote == null) {
                    service.getMonitor().error.log("Failed to send measurementEnabled to service");
                } else {
                    try {
                        remote.stopSync(workRecord);
                        service.onRemoteCallDone();
                    } catch (RemoteException ex) {
                        service.getMonitor().error.logValue(ex, "Failed to send measurementEnabled to the service");
                    }
                }
                return;
            case 1:
                Future future = (ObservableFuture)this.first;
                // Cancellation is passed on as cancel(null) without reading the future.
                if (future.isCancelled()) {
                    ((SuspendedContinuation)this.second).cancel(null);
                    return;
                }
 
                try {
                    ((SuspendedContinuation)this.second).resumeWith(FutureUtils.getDone(future));
                } catch (ExecutionException ex2) {
                    // An ExecutionException with no cause becomes a KotlinNullPointerException
                    // whose stack trace is passed through NullChecks.sanitizeStackTrace. Otherwise
                    // the cause resumes the continuation as a failure.
                    Throwable cause = ex2.getCause();
                    if (cause == null) {
                        KotlinNullPointerException ex3 = new KotlinNullPointerException();
                        NullChecks.sanitizeStackTrace(ex3, NullChecks.class.getName());
                        throw ex3;
                    }
                    ((SuspendedContinuation)this.second).resumeWith(Results.failure(cause));
                }
                return;
            case 0:
                FontLoader.Request request = (FontLoader.Request) this.first;
                FontResources.FontCallback callback = request.callback;
                // A request without a callback drops the Typeface.
                if (callback != null) {
                    callback.onFontRetrieved((Typeface)this.second);
                }
                return;
        }
    }

    public TaskRunner6(EventService service, WorkRecord workRecord) {
        this.kind = 2;
        this.first = workRecord;
        this.second = service;
    }
}
