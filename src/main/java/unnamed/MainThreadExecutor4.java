/*
 * Posts each Runnable to a main-Looper Handler, so tasks run later on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor4 implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable r) {
        handler.post(r);
    }
}
