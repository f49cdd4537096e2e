package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Every task is posted through a Handler built on the main looper.
 */
public final class MainThreadExecutor implements Executor {
    public final Handler handler;

    public MainThreadExecutor() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.handler = mainHandler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
