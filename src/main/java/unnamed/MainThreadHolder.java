/*
 * Lazily creates one asynchronous Handler for the main looper with double-checked locking; the
 * volatile field lets later calls return it without locking.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHolder {
    public static volatile Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler != null) return mainHandler;
        synchronized (MainThreadHolder.class) {
            if (mainHandler == null) mainHandler = Handler.createAsync(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
