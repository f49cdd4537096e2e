/*
 * Runs one deferred action per instance: run() casts target and argument to the types that kind
 * selects and performs that action once. Kinds 0 to 3 each expect their own pair of types, and
 * every other kind value falls to the default branch. A mismatched pair therefore fails with a
 * ClassCastException when run() executes, not at construction.
 */
package unnamed;

import android.app.job.JobParameters;
import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioSink;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import io.sentry.android.core.TempSensorBreadcrumbsIntegration;

/** Runnable that runs one of several deferred actions, chosen by {@code kind}. */
public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredActionRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.argument = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AudioSink.cON event = (AudioSink.cON) argument;
                androidx.media3.exoplayer.audio.cON dispatcher =
                        ((androidx.media3.exoplayer.audio.lPt7.com9) target).this$0.g1;
                // The event is posted only when the dispatcher's handler is present; with no
                // handler it is dropped without being delivered.
                Handler handler = dispatcher.C;
                if (handler != null) {
                    handler.post(new EventDispatchRunnable(dispatcher, 0, event));
                }
                return;
            }
            case 1: {
                ResultSink sink = (ResultSink) argument;
                ResultTask task = (ResultTask) target;
                // setResult sits inside the try, so an exception thrown by compute or by setResult
                // itself reaches the sink through setException.
                try {
                    Object value = task.compute();
                    sink.setResult(value);
                } catch (Exception e) {
                    sink.setException(e);
                }
                return;
            }
            // Passing false to jobFinished tells the job scheduler not to reschedule this job.
            case 2: {
                int i = JobInfoSchedulerService.C;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            }
            case 3: {
                BatchQueue queue = (BatchQueue) target;
                MetricsBatch metricsBatch = (MetricsBatch) argument;
                // The batch is prepared before it is queued, so a prepare that throws leaves it
                // out of pending.
                metricsBatch.encoder.prepare();
                queue.pending.add(metricsBatch);
                return;
            }
            default: {
                TempSensorBreadcrumbsIntegration integration =
                        (TempSensorBreadcrumbsIntegration) target;
                io.sentry.lpt3 options = (io.sentry.lpt3) argument;
                // Testing the flag and calling Code under the same lock on b keeps the test and
                // the call from interleaving with other code that holds that lock.
                synchronized (integration.b) {
                    if (!integration.a) {
                        integration.Code(options);
                    }
                }
                return;
            }
        }
    }
}
