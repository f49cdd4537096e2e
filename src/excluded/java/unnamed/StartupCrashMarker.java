/*
 * One held object is cast to a different type by each interface method, so each method needs the
 * matching target or it throws ClassCastException. C checks the Sentry outbox for a startup crash
 * marker file and deletes it. applyAsDouble applies an RGB color space's transfer function, and
 * apply waits on a future and prepares its task. onCancel calls C on a fragment helper, and then
 * hands the string and options to FirebaseMessaging.B.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.ColorSpace;

import com.google.firebase.messaging.FirebaseMessaging;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;
import java.util.concurrent.ExecutionException;

public final class StartupCrashMarker implements DoubleOperator, Continuation, Listeners.CancelListener, Transformer, io.sentry.util.coM9.cON {
    public final Object target;

    public StartupCrashMarker(Object target) {
        this.target = target;
    }

    @Override
    public Object C() {
        // Only forces class initialization.
        int i = io.sentry.android.core.cache.cON.f;
        SentryOptions options = (SentryAndroidOptions) target;
        String outboxPath = options.getOutboxPath();
        boolean z = false;
        // With no outbox path there can be no marker, so the result stays false.
        if (outboxPath == null) {
            options.getLogger().log(SentryLevel.DEBUG, "Outbox path is null, the startup crash marker file does not exist");
        } else {
            File file = new File(outboxPath, "startup_crash");
            try {
                // The result reports whether the marker existed even when deleting it fails;
                // deleting it means a later check finds it only if it is written again.
                boolean exists = file.exists();
                if (exists && !file.delete()) {
                    options.getLogger().log(SentryLevel.ERROR, "Failed to delete the startup crash marker file. %s.", file.getAbsolutePath());
                }
                z = exists;
            } catch (Throwable e) {
                options.getLogger().log(SentryLevel.ERROR, "Error reading/deleting the startup crash marker file on the disk", e);
            }
        }
        return z;
    }

    @Override
    public final double applyAsDouble(double d) {
        return ((ColorSpace.Rgb) ((ColorSpace) target)).getOetf().applyAsDouble(d);
    }

    @Override
    public final TaskFuture apply(Object obj) throws InterruptedException, ExecutionException {
        // Blocks until the future completes; a failure in it surfaces as ExecutionException.
        return ((TaskFutureProvider) ((TaskFuture) target).get()).prepareTask();
    }

    @Override
    public final void onCancel() {
        androidx.fragment.app.lPt5.com9 this$0 = (androidx.fragment.app.lPt5.com9) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.C();
    }

    @Override
    public final LoadResult then(Object obj) {
        return FirebaseMessaging.B((String) this.target, (RequestOptions) obj);
    }
}
