/*
 * Interface for queueing batches of metric snapshots and shutting down; by default resolve returns
 * one shared request info, and close calls shutdown and joins its result with a ten-second
 * timeout.
 */
package unnamed;

import java.io.Closeable;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

public interface BatchExecutor extends Sink, ResultFactory2, Closeable {
    CompletableResult enqueue(Collection<MetricSnapshot2> snapshots);

    CompletableResult shutdown();

    @Override
    default RequestInfo resolve(Request request) {
        return DefaultRequestInfo.INSTANCE;
    }

    @Override
    default void close() {
        shutdown().join(10L, TimeUnit.SECONDS);
    }
}
