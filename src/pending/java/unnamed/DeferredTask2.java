/*
 * Bundles many deferred jobs behind one Runnable, choosing the job by kind and casting the payload
 * to match. Most branches make a single call. The capture-session branch completes a pending
 * completer once, the reopen branch retries camera opening, and kind 8 reposts its own runnable so
 * it fires on aligned clock boundaries.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.os.Handler;
import android.util.Log;

import androidx.camera.core.ImageCaptureException;

import com.sendbird.android.internal.network.connection.ConnectionStateManager;

import io.sentry.android.core.AppLifecycleIntegration;

public final class DeferredTask2 implements Runnable {
    public final Object payload;
    public final int kind;

    public DeferredTask2(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Fixes the kind at 7, so run takes the single-shot callback branch.
     */
    public DeferredTask2(SingleShotCallback callback, ImageCaptureException captureException) {
        this.kind = 7;
        this.payload = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PendingInvocation) this.payload).invoke();
                return;
            case 1:
                CaptureSession captureSession = (CaptureSession) this.payload;
                Callback3.Completer<Void> completer = captureSession.completer;
                // The completer is cleared after set(null), so a second run finds null and does
                // nothing.
                if (completer != null) {
                    completer.set(null);
                    captureSession.completer = null;
                    return;
                }
                return;
            case 2:
                BatchWriter.DeviceCallback.ReopenTask reopenTask = (BatchWriter.DeviceCallback.ReopenTask) this.payload;
                // A cancelled task returns without touching state. Otherwise the owner must be in
                // one of the two reopening states, and shouldReopen picks between tryReopen and
                // tryOpen.
                if (!reopenTask.cancelled) {
                    MathUtils2.checkState(null, reopenTask.this$1.this$0.state == BatchWriter.State.REOPENING || reopenTask.this$1.this$0.state == BatchWriter.State.REOPENING_QUIRK);
                    if (reopenTask.this$1.shouldReopen()) {
                        reopenTask.this$1.this$0.tryReopen(true);
                        return;
                    } else {
                        reopenTask.this$1.this$0.tryOpen(true);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                ((Owner) this.payload).update(true);
                return;
            case 4:
                ConnectionStateManager.B((ConnectionStateManager) this.payload);
                return;
            case 5:
                RefreshTarget target = (RefreshTarget) this.payload;
                // pending is set before refresh, so refresh sees the request as already flagged.
                target.pending = true;
                target.refresh();
                return;
            case 6:
                ((WorkQueue.Entry) this.payload).execute();
                return;
            case 7:
                // Completes and clears the callback, then throws IllegalStateException with the
                // stated message on every run.
                SingleShotCallback callback = (SingleShotCallback) this.payload;
                callback.complete();
                callback.clear();
                throw new IllegalStateException("One and only one callback is allowed.");
            case 8:
                TimeInstant now = new TimeInstant(StringFactory.currentInstant("instant(...)"));

                DelayedRunner runner = (DelayedRunner) this.payload;
                Handler handler = MainThreadExecutor2.mainHandler;
                DeferredTask2 task = runner.runnable;
                // Any queued copy of the task is removed first, so reposting does not leave an
                // earlier copy waiting on the main handler.
                MainThreadExecutor2.mainHandler.removeCallbacks(task);

                ZonedOffset zone = ZoneTimeSource.currentZone;


                final int defaultValue = Durations.DEFAULT;

                final TimeUnitKind minutes = TimeUnitKind.MINUTES;
                ArrivalTime dateTime = ByteUtils2.toLocalDateTime(now, zone);

                long j = runner.delayMillis;
                // The next fire time is aligned to the clock. With a delay of a minute or more,
                // the base is now with the seconds dropped; otherwise the base keeps the seconds.
                // The delay is then base plus delayMillis minus now. For example, at 10:00:30 with
                // a one-minute delay the base is 10:00, the target is 10:01, and the post waits 30
                // seconds.
                long delay = (Durations.toUnit(j, minutes)
                                >= 1
                        ? ByteUtils2.toInstant2(new ArrivalTime(dateTime.getDateTime().getYear(), dateTime.getDateTime().getMonthValue(), dateTime.getDateTime().getDayOfMonth(), dateTime.getDateTime().getHour(), dateTime.getDateTime().getMinute(), 0), zone)
                        : ByteUtils2.toInstant2(new ArrivalTime(dateTime.getDateTime().getYear(), dateTime.getDateTime().getMonthValue(), dateTime.getDateTime().getDayOfMonth(), dateTime.getDateTime().getHour(), dateTime.getDateTime().getMinute(), dateTime.getDateTime().getSecond()), zone)).plus(j).minus(now);
                MainThreadExecutor2.mainHandler.postDelayed(task, Durations.toMillis(delay));
                // The tick callback runs after the repost is scheduled and is skipped when it is
                // null.
                Function0<Unit> onTick = runner.callback;
                if (onTick != null) {
                    onTick.invoke();
                    return;
                }
                return;
            case 9:
                IntentDispatcher.WorkItem workItem = (IntentDispatcher.WorkItem) this.payload;
                StringBuilder sb = new StringBuilder("Service took too long to process intent: ");
                sb.append(workItem.intent.getAction());
                sb.append(" finishing.");
                Log.w("FirebaseMessaging", sb.toString());
                // After the warning is logged, a null result completes the work item even though
                // processing overran.
                workItem.completion.setResult(null);
                return;
            default:
                ((AppLifecycleIntegration) this.payload).Code();
                return;
        }
    }
}
