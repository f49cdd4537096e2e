/*
 * Dispatcher contract whose close asks shutdown for a CompletableResult and waits on it for up to
 * ten seconds; by default, shutdown returns the DONE result.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

public interface ShutdownableDispatcher extends Closeable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    default void close() {
        CompletableResult result = shutdown();
        result.join(10L, TimeUnit.SECONDS);
    }

    default CompletableResult getDefaultResult() {
        return CompletableResult.DONE;
    }

    default CompletableResult shutdown() {
        return getDefaultResult();
    }

    void dispatch(ExecutionContext executionContext, LogEntryBuffer logEntryBuffer);
}
