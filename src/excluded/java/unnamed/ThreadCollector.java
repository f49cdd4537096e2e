/*
 * Converts a map from Thread to stack-trace array into a list of SentryThread objects, using
 * StackFrameFactory for the frames. SentryOptions decides whether each stack trace is attached. An
 * empty map yields null rather than an empty list.
 */
package unnamed;

import io.sentry.SentryOptions;
import io.sentry.protocol.SentryStackTrace;
import io.sentry.protocol.SentryThread;
import io.sentry.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ThreadCollector {
    public final StackFrameFactory factory;
    public final SentryOptions options;

    public ThreadCollector(StackFrameFactory factory, SentryOptions options) {
        this.factory = factory;
        Objects.requireNonNull(options, "The SentryOptions is required");
        this.options = options;
    }

    // Builds one Sentry thread entry per stack trace; the calling thread is added when missing.
    public final ArrayList collectThreads(Map map, ArrayList ignoredThreads, boolean ignoreCurrentThread) {
        Thread currentThread = Thread.currentThread();
        ArrayList result;
        // With an empty map nothing is added, not even the calling thread, and the result is null.
        if (!map.isEmpty()) {
            result = new ArrayList<>();
            // This writes into the caller's map, so the map must be mutable and keeps the added
            // entry afterwards.
            if (!map.containsKey(currentThread)) {
                map.put(currentThread, currentThread.getStackTrace());
            }
            for (Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
                Thread key = (Thread) entry.getKey();
                // True for the calling thread unless ignoreCurrentThread is set, and also for any
                // thread whose id appears in ignoredThreads.
                boolean current = key == currentThread && !ignoreCurrentThread
                        || ignoredThreads != null && ignoredThreads.contains(key.getId());
                StackTraceElement[] stackTrace = (StackTraceElement[]) entry.getValue();
                Thread thread = (Thread) entry.getKey();
                SentryThread sentryThread = new SentryThread();
                sentryThread.F = thread.getName();
                sentryThread.Z = thread.getPriority();
                sentryThread.C = thread.getId();
                sentryThread.c = thread.isDaemon();
                sentryThread.B = thread.getState().name();
                sentryThread.a = current;
                List frames = factory.createStackFrames(stackTrace, false);
                // A trace is attached only when the options enable it and the factory returned at
                // least one frame; a null or empty frame list leaves the thread without one.
                if (options.isAttachStacktrace() && frames != null && !frames.isEmpty()) {
                    SentryStackTrace stacktrace = new SentryStackTrace(frames);
                    stacktrace.F = Boolean.TRUE;
                    sentryThread.e = stacktrace;
                }
                result.add(sentryThread);
            }
        } else {
            result = null;
        }
        return result;
    }
}
