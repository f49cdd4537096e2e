/*
 * Runs one of several unrelated deferred jobs on the object passed with it, chosen by the task
 * code given at construction. The code fixes how the object is cast, so a mismatched pair fails
 * with ClassCastException when run() executes. Codes 0 to 3 handle lifecycle events, old files, a
 * plain callback and a capture-session close. Any other code starts a session timeout timer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class DelayedTask2 implements Runnable {
  /**
   * Selects the branch in run(); 0 to 3 have their own cases and every other value falls to
   * default.
   */
  public final int task;
  public final Object fragment;

  public DelayedTask2(int task, Object fragment) {
    this.task = task;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    switch (task) {
      case 0:
        ProcessLifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.d;
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        int resumed = owner.Z;
        LifecycleRegistry lifecycleRegistry = owner.b;
        // Z of zero sets F and dispatches ON_PAUSE first, because the ON_STOP check below depends
        // on F.
        if (resumed == 0) {
          owner.F = true;
          lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (owner.C == 0 && owner.F) {
          lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
          owner.B = true;
          return;
        }
        return;
      case 1:
        File[] files = ((File) fragment).listFiles();
        // listFiles returns null when the path is not a readable directory, in which case nothing
        // happens.
        if (files != null) {
          for (File file : files) {
            // Files last modified more than five minutes before TimeSource.currentTime go to
            // com9.C; e.g. with currentTime 1,000,000 ms the cutoff is 700,000 ms.
            if (file.lastModified() < TimeSource.currentTime - TimeUnit.MINUTES.toMillis(5L)) {
              io.sentry.util.com9.C(file);
            }
          }
        }
        return;
      case 2:
        ((Invocable) fragment).invoke();
        return;
      case 3:
        CaptureSession captureSession = (CaptureSession) this.fragment;
        captureSession.log("Session call super.close()");
        // Throws with this message when session is null, before anything is registered as closing.
        CommonHelpers2.checkNotNullWithMessage(captureSession.session, "Need to call openCaptureSession before using this API.");
        CaptureSessionRegistry sessionRegistry = captureSession.registry;
        // The session joins closingSessions under the registry lock before its closeable is
        // closed, and SessionCloseTask then runs on the executor.
        synchronized (sessionRegistry.lock) {
          sessionRegistry.closingSessions.add(captureSession);
        }
        captureSession.session.sessionImpl.closeable.close();
        captureSession.executor.execute(new SessionCloseTask(1, captureSession));
        return;
      default:
        ThreeDSecureFragment threeDSecureFragment = (ThreeDSecureFragment) this.fragment;
        threeDSecureFragment.getClass();
        long timeoutMillis;
        // Both the timeout and the tick interval are 300000 ms, i.e. five minutes.
        long intervalMillis = timeoutMillis = 300000;
        (TimerState.timer = new SessionTimeoutTimer(threeDSecureFragment, timeoutMillis, intervalMillis)).start();
        // Counter arithmetic; the sum evaluates to seed + 0x5d.
        int seed = TimerState.seedCounter;
        int doubledOr = (seed ^ 0x5d | seed & 0x5d) << 1;
        int negatedXor = -(~seed & 0x5d | seed & ~0x5d);
        int sum = (doubledOr ^ negatedXor) + ((negatedXor & doubledOr) << 1);
        TimerState.nextCounter = sum % 128;
        if (sum % 2 == 0) {
          int trap = 87 / 0;
        }
        return;
    }
  }
}
