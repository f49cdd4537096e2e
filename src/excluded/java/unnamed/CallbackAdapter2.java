/*
 * Wraps one untyped delegate and implements several unrelated single-method callback interfaces.
 * Each method casts the delegate to the type that interface needs and forwards the call to it. The
 * interface a caller goes through therefore fixes the delegate type that must have been passed in.
 * A mismatch throws ClassCastException at the cast.
 */
package unnamed;

import com.braze.BrazeUser;
import com.braze.events.IValueCallback;
import com.braze.ui.inappmessage.jsinterface.InAppMessageUserJavascriptInterface;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CallbackAdapter2 implements BreadcrumbSource, TaskContinuation, IValueCallback, JsonTreeBuilder.JsonValueReader, StackTraceConsumer, Callback3.Attacher {
    /**
     * Held as Object; its real type must match whichever interface method is invoked on this
     * adapter.
     */
    public final Object delegate;

    public CallbackAdapter2(Object obj) {
        this.delegate = obj;
    }

    @Override
    public void accept2(StackTraceElement[] elements) {
        // Reports the stack trace through the lazily obtained instrumenter, after checking it is
        // not null. It then adds 1 to a counter named "ANR" on a meter named after the app.
        final TelemetryInitializer telemetryInitializer = (TelemetryInitializer) this.delegate;
        AnrInstrumenter value = (AnrInstrumenter) telemetryInitializer.lazyMetrics.getValue();
        NullChecks.checkExpressionValue(value, "<get-anrInstrumenter>(...)");
        CoroutineLauncher.instrumentAnr(value, elements);
        telemetryInitializer.sdkProvider.meter(telemetryInitializer.appName).counter("ANR").builder().build().add(1L);
    }

    @Override
    public Object readValue() throws IOException {
        // Reads one value from the parser's lexer; an IOException from the lexer passes straight
        // to the caller.
        return ((JsonTreeParser) this.delegate).lexer.readNext();
    }

    @Override
    public Object runOnTask(LoadResult task) {
        return CrashlyticsWorker.Code((Callable) this.delegate, task);
    }

    @Override
    public Object onRequestCompleted(Callback3.Completer completer) {
        // Stores the completer on the listener, then returns a label built from the listener's
        // toString.
        RequestMonitor.RequestCompleteListener listener = (RequestMonitor.RequestCompleteListener) this.delegate;
        listener.completer = completer;
        return "RequestCompleteListener[" + listener + "]";
    }

    @Override
    public void onSuccess(Object obj) {
        InAppMessageUserJavascriptInterface.Companion.C((UnaryFunction) this.delegate, (BrazeUser) obj);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.Z((AnalyticsDeferredProxy) this.delegate, breadcrumbHandler);
    }
}
