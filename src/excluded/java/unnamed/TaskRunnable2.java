/*
 * Runnable that runs one of two task bodies, chosen by the classId that each constructor sets.
 * Built from a Callable and a TaskResultSink (classId 0), it runs the callable and gives the sink
 * either the result or an MlKitException. Built from a ServiceHandler and a WorkRecord (classId
 * 1), it prepares, refreshes and finishes the handler's callback, checks the record's sessionId
 * and then loads the record.
 */
package unnamed;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

public final class TaskRunnable2 implements Runnable {
    public final int classId;
    public final Object subject;
    public final Object handler;

    public TaskRunnable2(Callable callable, TaskResultSink resultSink) {
        this.classId = 0;
        this.subject = callable;
        this.handler = resultSink;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // classId selects which of the merged task bodies runs.
        switch (this.classId) {
            case 0:
                Callable callable = (Callable) this.subject;
                TaskResultSink resultSink = (TaskResultSink) this.handler;
                Object result;
                try {
                    result = callable.call();
                } catch (MlKitException e) {
                    resultSink.setException(e);
                    return;
                } catch (Exception e2) {
                    // Any other exception is wrapped with a fixed message, so callers see only
                    // MlKitException failures.
                    resultSink.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", e2));
                    return;
                }
                resultSink.setRaw(result);
                return;
            default:
                ServiceHandler serviceHandler = (ServiceHandler) this.handler;
                serviceHandler.callback.prepare();
                LoadCallback loadCallback = serviceHandler.callback;
                loadCallback.getState().refresh();
                loadCallback.finish();
                WorkRecord workRecord = (WorkRecord) this.subject;
                // The sessionId check runs after prepare, refresh and finish have already run, and
                // before load.
                ArgumentChecks.checkNotNull(workRecord.sessionId);
                loadCallback.load(workRecord);
                return;
        }
    }

    public TaskRunnable2(ServiceHandler serviceHandler, WorkRecord workRecord) {
        this.classId = 1;
        this.subject = workRecord;
        this.handler = serviceHandler;
    }
}
