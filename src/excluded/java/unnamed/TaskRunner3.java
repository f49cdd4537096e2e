/*
 * Runnable that picks one of three actions by its tag and casts the stored target and argument to
 * the types that action needs. Tags 0 and 1 have their own cases, and every other tag takes the
 * scheduling case.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public final class TaskRunner3 implements Runnable {
    public final int tag;
    public final Object target;
    public final Object arg;

    public TaskRunner3(Object obj, int i, Object obj2) {
        this.tag = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                androidx.media3.exoplayer.audio.cON audioOutput = (androidx.media3.exoplayer.audio.cON) this.target;
                LockHolder lockHolder = (LockHolder) this.arg;
                // Waits until any current holder of the lock has released it
                synchronized (lockHolder) {
                }
                // Runs only once the lock could be taken and released, and passes the same
                // LockHolder on.
                androidx.media3.exoplayer.cOm6.com9 listener = audioOutput.Code;
                int i = BinarySearchUtil.LEVEL;
                listener.this$0.l.j(lockHolder);
                return;
            case 1:
                CrashlyticsCore.d((CrashlyticsCore) this.target, (SettingsProvider) this.arg);
                return;
            // Any tag other than 0 or 1 ends up here and schedules the argument with the fixed
            // value 3.
            default:
                ((DelayedTokenScheduler) this.target).scheduler.schedule((ScreenIdHolder) this.arg, 3);
                return;
        }
    }
}
