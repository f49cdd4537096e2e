/*
 * Bundles three execution targets built from one ExecutorService: a background executor wrapping
 * the service, a dispatcher made from that executor, and an executor that posts to the main
 * thread. The getters return the instances created in the constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class CoroutineDispatchers implements TaskExecutorProvider {
    public final InterceptingDispatcher dispatcher;
    public final MainThreadExecutor mainExecutor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final BackgroundExecutor scheduler;

    public CoroutineDispatchers(ExecutorService executorService) {
        this.scheduler = new BackgroundExecutor(executorService);
        this.dispatcher = DispatcherFactory.fromExecutor(this.scheduler);
        // Created last, because MainThreadExecutor posts through this object's mainHandler. That
        // field is initialised before the constructor body runs.
        this.mainExecutor = new MainThreadExecutor(this);
    }

    @Override
    public final InterceptingDispatcher getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public final MainThreadExecutor getMainExecutor() {
        return this.mainExecutor;
    }

    @Override
    public final BackgroundExecutor getScheduler() {
        return this.scheduler;
    }
}
