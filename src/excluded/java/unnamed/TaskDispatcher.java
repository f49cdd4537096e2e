/*
 * Runs one of eight actions chosen by caseId, casting target and argument to the types each action
 * needs; a caseId that does not match those types fails with ClassCastException at run time. The
 * actions include removing a listener registration, passing a map to CrashlyticsCore.c, waiting on
 * a surface before closing it, applying a batched playback update, calling Code() on one or two
 * camera objects, mirroring one result's cancellation into another, handing a state update to a
 * consumer, and detaching a performance tracker's lifecycle hooks.
 */
package unnamed;

import android.app.Application;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.core.util.Consumer;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskDispatcher implements Runnable {
    public final int caseId;
    public final Object target;
    public final Object argument;

    /**
     * The constructor takes target first, then the case id, then the argument.
     */
    public TaskDispatcher(Object targetObj, int operationId, Object arg) {
        this.caseId = operationId;
        this.target = targetObj;
        this.argument = arg;
    }

    @Override
    public final void run() {
        // Ids 0 to 6 select specific actions; any other value runs the default tracker teardown.
        switch (caseId) {
            case 0:
                ListenerRegistry.Registration registration = (ListenerRegistry.Registration) argument;
                ((Releasable) target).registry.registrations.remove(registration);
                return;
            case 1:
                CrashlyticsCore.c((CrashlyticsCore) target, (Map) argument);
                return;
            case 2:
                DeferrableSurface deferrableSurface = (DeferrableSurface) target;
                String str = (String) argument;
                // getClass() throws NullPointerException if the surface is null, before any other
                // step.
                deferrableSurface.getClass();
                try {
                    // F.get() may block. Any exception from it goes to the catch, which logs str
                    // as the stack trace and rethrows it wrapped in an IllegalArgumentException.
                    deferrableSurface.F.get();
                    deferrableSurface.F(DeferrableSurface.h.decrementAndGet(), DeferrableSurface.g.get(), "Surface terminated");
                    return;
                } catch (Exception e) {
                    Logger3.error("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + str);
                    // The exception is built while holding the lock on C, so the values printed in
                    // the message are read under that lock.
                    synchronized (deferrableSurface.C) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, deferrableSurface.Z, Integer.valueOf(deferrableSurface.Code)), e);
                    }
                }
            case 3: {
                androidx.media3.exoplayer.cOm6 player = (androidx.media3.exoplayer.cOm6) target;
                androidx.media3.exoplayer.lpT2.CoM3 update = (androidx.media3.exoplayer.lpT2.CoM3) argument;
                // update.Z is subtracted from player.D. The update is applied only when the result
                // is exactly zero; earlier updates can only record E and G in the next step.
                int pendingAcks = player.D -= update.Z;
                boolean discontinuity = true;
                // E and G keep their values across calls until an applied update clears G, so a
                // flag set by an earlier partial update still counts.
                if (update.L) {
                    player.E = update.F;
                    player.G = true;
                }
                if (pendingAcks == 0) {
                    LM2 timeline = update.Code.timeline;
                    if (!player.h0.timeline.j() && timeline.j()) {
                        player.i0 = -1;
                        player.j0 = 0L;
                    }
                    if (!timeline.j()) {
                        List children = Arrays.asList(((CompositeSchema) timeline).children);
                        // checkState requires the composite timeline to have exactly one child per
                        // entry in player.i; each entry's Code field then takes the child at the
                        // same index.
                        CommonUtils2.checkState(children.size() == player.i.size());
                        for (int index = 0; index < children.size(); index++) {
                            ((androidx.media3.exoplayer.cOm6.CoM3) player.i.get(index)).Code = (LM2) children.get(index);
                        }
                    }
                    long startPosition;
                    if (player.G) {
                        // No discontinuity is reported when both the period id and the start
                        // position match player.h0.
                        if (update.Code.periodId.equals(player.h0.periodId) && update.Code.startPosition == player.h0.position) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            if (!timeline.j() && !update.Code.periodId.Code()) {
                                ProgressOwner info = update.Code;
                                androidx.media3.exoplayer.source.COM4.com9 periodId = info.periodId;
                                long position = info.startPosition;
                                Object uid = periodId.C;
                                LM2.com9 period = player.h;
                                timeline.a(uid, period);
                                // timeline.a is called with the uid and the reused period object
                                // before period.F is read and added to the position; e.g. 5000
                                // plus an F of 2000 gives 7000.
                                startPosition = position + period.F;
                            } else {
                                startPosition = update.Code.startPosition;
                            }
                        } else {
                            // Unset time.
                            startPosition = -9223372036854775807L;
                        }
                    } else {
                        discontinuity = false;
                        startPosition = -9223372036854775807L;
                    }
                    // G is cleared before v0 runs, so the next batch starts without the pending
                    // flag.
                    player.G = false;
                    player.v0(update.Code, 1, discontinuity, player.E, startPosition, -1, false);
                }
                return;
            }
            case 4:
                ((androidx.camera.core.coM9) target).Code();
                androidx.camera.core.coM9 second = (androidx.camera.core.coM9) argument;
                // The second object is optional; with a null argument, only the target's Code()
                // runs.
                if (second != null) {
                    second.Code();
                }
                return;
            case 5:
                CompletableResult completer = (CompletableResult) argument;
                // Passes the target's state to the completer: a cancelled target cancels it,
                // otherwise it completes with null.
                if (!((CompletableResult) target).isCancelled()) {
                    completer.set(null);
                } else {
                    completer.cancel();
                }
                return;
            case 6:
                SourceState state = (SourceState) target;
                // getClass() throws NullPointerException if the state is null.
                state.getClass();
                ((Consumer) ((AtomicReference) argument).get()).accept(new StateUpdate(state));
                return;
            default:
                io.sentry.android.core.performance.lPt7 tracker = (io.sentry.android.core.performance.lPt7) target;
                Application application = (Application) argument;
                if (tracker.f == null) {
                    tracker.Z = false;
                }
                // Removes the callbacks held in the static field lPt7.j from the given
                // application.
                application.unregisterActivityLifecycleCallbacks(io.sentry.android.core.performance.lPt7.j);
                // The isRunning check skips close() on an object that has already stopped, and
                // setting d to null stops a later pass from closing it again.
                if (tracker.d != null && tracker.d.isRunning()) {
                    tracker.d.close();
                    tracker.d = null;
                }
                return;
        }
    }
}
