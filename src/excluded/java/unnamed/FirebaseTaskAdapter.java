/*
 * One adapter serves three callback interfaces, and each casts the shared source field to a
 * different type, so an instance only works through the interface that matches the object it was
 * built with. The apply path registers a capture result listener on a host and arranges its
 * removal once the listener's future finishes. It then wraps that future in a timeout.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.TimeUnit;

public final class FirebaseTaskAdapter implements LoadFunction, Callback4, SuccessCallback {
    public final Object source;

    public FirebaseTaskAdapter(Object source) {
        this.source = source;
    }

    @Override
    public Object call(LoadResult result) {
        return CrashlyticsWorker.F((WorkerSupplier) this.source, result);
    }

    @Override
    public CompletableTask apply(Object obj) {
        Void unused = (Void) obj;
        MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler();
        CapturePipeline.Config config = (CapturePipeline.Config) this.source;
        TimeoutScheduler scheduler = config.options;
        long timeoutNanos = CapturePipeline.Config.TIMEOUT_NANOS;
        // TimeoutResolver takes milliseconds, so the nanosecond constant is converted; for example
        // 1000000000 ns would become 1000 ms.
        long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
        CapturePipeline.ResultListener listener = new CapturePipeline.ResultListener(multiCallbackHandler);
        ListenerHost host = config.host;
        host.register(listener);
        // Unregister the listener once its future completes
        HostCallbackTask removal = new HostCallbackTask(host, 0, listener);
        FutureAdapter.SafeFuture future = listener.future;
        future.delegate.addListener(removal, host.executor);
        return FutureAdapter.getFuture(new TimeoutResolver(future, scheduler, timeoutMillis));
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging.c((FirebaseMessaging) this.source, (TokenResult) obj);
    }
}
