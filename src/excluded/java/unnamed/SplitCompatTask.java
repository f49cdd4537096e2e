/*
 * Runnable with two modes, each set by its own constructor. Mode 0 passes a
 * SplitInstallSessionState to a SessionUpdateDispatcher's notifier and then to its secondary
 * notifier. Mode 1 asks a SplitStorageCleaner to remove a set of splits, logging any exception
 * under the SplitCompat tag instead of propagating it.
 */
package unnamed;

import android.util.Log;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import java.util.HashSet;

public final class SplitCompatTask implements Runnable {
    public final Object source;
    public final Object target;
    public final int mode;

    public SplitCompatTask(final SessionUpdateDispatcher source, final SplitInstallSessionState target) {
        this.mode = 0;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only the two constructors assign mode, so its value is 0 or 1, and 0 takes the default
        // notifier path.
        switch (mode) {
            case 1: {
                try {
                    ((SplitStorageCleaner)target).removeSplits((HashSet)source);
                }
                catch (Exception e) {
                    Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", e);
                }
                break;
            }
            default: {
                final SessionUpdateDispatcher source = (SessionUpdateDispatcher)this.source;
                final StateNotifier notifier = source.notifier;
                final SplitInstallSessionState sessionState = (SplitInstallSessionState) target;
                notifier.notifyListeners(sessionState);
                // Primary listeners are notified before secondary ones.
                source.secondaryNotifier.notifyListeners(sessionState);
            }
        }
    }

    public SplitCompatTask(final SplitStorageCleaner target, final HashSet source) {
        this.mode = 1;
        this.target = target;
        this.source = source;
    }
}
