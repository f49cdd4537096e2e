/*
 * Holds an int kind and a payload object and implements four callback interfaces, each of which
 * casts payload to the type it expects, so only the methods that match the payload may be called.
 * reportCrash records an uncaught crash as a telemetry event with thread and error details, counts
 * it on a crash counter and, for an SDK provider, flushes pending data with bounded waits.
 * enableTorch turns the torch on only when a state object is ready, execute fetches a session from
 * the payload, and invoke picks one of two listener types by kind.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class MultiTask implements Callback3.Listener, ListenerSet3.Event2, CrashHandler, BlockingExecutor.Action {
    /**
     * Chooses the branch in invoke: 1 visits a Payload, and any other value feeds a progress
     * listener.
     */
    public final int kind;
    public final Object payload;

    public MultiTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void reportCrash(Thread thread, Throwable th) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(th, "cause");
        // Here payload must be a TelemetryInitializer, or the cast throws ClassCastException.
        CrashReporter crashReporter = (CrashReporter) ((TelemetryInitializer) this.payload).lazyTracing.getValue();
        crashReporter.getClass();
        Tracer tracer = crashReporter.tracer;
        Intrinsics.checkNotNullExpressionValue(tracer, "logger");
        KeyValueBuilder keyValueBuilder = new KeyValueBuilder();
        keyValueBuilder.put(CrashKeys.CRASHED, Boolean.TRUE);
        keyValueBuilder.put(ThreadAttributes.THREAD_ID, thread.getId());
        keyValueBuilder.put(ThreadAttributes.THREAD_NAME, thread.getName());
        TaggedKey taggedKey = CrashKeys.MESSAGE;
        // A null message is recorded as empty text, both here and in the counter attributes below.
        String message = th.getMessage();
        if (message == null) {
            message = "";
        }
        keyValueBuilder.put(taggedKey, message);
        TaggedKey taggedKey2 = CrashKeys.STACKTRACE;
        // Captures the full stack trace as text; 256 is only the starting buffer size.
        StringWriter stringWriter = new StringWriter(256);
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        printWriter.flush();
        String stackTrace = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "toString(...)");
        keyValueBuilder.put(taggedKey2, stackTrace);
        keyValueBuilder.put(CrashKeys.EXCEPTION_TYPE, th.getClass().getName());
        EventBuilder eventBuilderCreateEvent = tracer.createEvent();
        AttributeMap map = keyValueBuilder.build();
        eventBuilderCreateEvent.getClass();
        SortedAttributes sortedAttributes = (SortedAttributes) map;
        // Attributes are copied onto the event only when there are any; the event is emitted
        // either way.
        if (!sortedAttributes.isEmpty()) {
            sortedAttributes.forEach(new BiConsumerDispatch(2, eventBuilderCreateEvent));
        }
        eventBuilderCreateEvent.emit();
        String str = crashReporter.appName;
        TelemetryProvider telemetryProvider = crashReporter.telemetryProvider;
        // The crash counter gets one increment, tagged with the same message key the event uses.
        Counter counterBuild = telemetryProvider.findByName(str).metric("crash.count").tags().build();
        KeyValueBuilder keyValueBuilder2 = new KeyValueBuilder();
        String message2 = th.getMessage();
        keyValueBuilder2.put(taggedKey, message2 != null ? message2 : "");
        counterBuild.add(1L, keyValueBuilder2.build());
        // Only an SdkTelemetryProvider is flushed; any other provider ends the method here.
        SdkTelemetryProvider sdkTelemetryProvider = telemetryProvider instanceof SdkTelemetryProvider ? (SdkTelemetryProvider) telemetryProvider : null;
        if (sdkTelemetryProvider != null) {
            CompletableResult completableResultFlush = sdkTelemetryProvider.core.pipeline.exporter.buffer.flush();
            List<RegisteredReader> list = sdkTelemetryProvider.registry.state.readers;
            CompletableResult completableResultAll;
            // With no registered readers, EMPTY stands in for the readers' combined result.
            if (list.isEmpty()) {
                completableResultAll = CompletableResult.EMPTY;
            } else {
                ArrayList<CompletableResult> results = new ArrayList<>();
                for (RegisteredReader registeredReader : list) {
                    results.add(registeredReader.reader.flush());
                }
                completableResultAll = CompletableResult.all(results);
            }
            // Waits on the exporter flush first and then on the readers, up to 10 seconds each, so
            // reporting a crash can block for about 20 seconds.
            for (CompletableResult completableResult : (ArrayList<CompletableResult>) ListUtil.listOf(new CompletableResult[]{completableResultFlush, completableResultAll})) {
                completableResult.await(10L, TimeUnit.SECONDS);
            }
        }
    }

    @Override
    public Object enableTorch(Callback3.Completer completer) {
        TorchTask.Config config = (TorchTask.Config) this.payload;
        CroppingView croppingView = config.state;
        CameraController3 cameraController3 = config.camera;
        // The completer gets null on both paths, and the torch is switched on only when the state
        // is ready; the method always returns the same tag string.
        if (!croppingView.isReady()) {
            completer.complete(null);
        } else {
            Logger3.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: enable torch");
            cameraController3.setTorch(true);
            completer.complete(null);
        }
        return "EnableTorchInternal";
    }

    @Override
    public Object execute() {
        // Here payload must be an EventChannel2.
        return ((EventChannel2) this.payload).getSession();
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ((Visitor) obj).visit((Payload) this.payload);
                break;
            default:
                ((ProgressBuilder.Listener) obj).accept((MetadataEntries) this.payload);
                break;
        }
    }

    /**
     * Sets kind to 1 so invoke takes the visitor branch; host is not stored.
     */
    public MultiTask(Visitor.Host host, Payload payload) {
        this.kind = 1;
        this.payload = payload;
    }
}
