/*
 * BiFunction that exports a PayloadWriter with an item count and returns a CompletableResult. If
 * the exporter is shut down, it returns SHUTDOWN_RESULT and does nothing else. Otherwise it adds
 * the count to a lazily created seen counter, builds a POST request from the OkHttpCall sender's
 * URL, headers, body options and optional compressor, and runs a TransportTask in place. The
 * response and failure handlers are built with the same result and count.
 */
package unnamed;

import java.util.Map;
import java.util.function.BiFunction;

public final class RequestFunction implements BiFunction {
    public final ExportClient exporter;

    public RequestFunction(final ExportClient exporter) {
        this.exporter = exporter;
    }

    @Override
    public final Object apply(final Object o, final Object o2) {
        try {
            final PayloadWriter payload = (PayloadWriter)o;
            // The second argument is unboxed, so it must be a non-null Integer; the same value
            // feeds the counter and both handlers.
            final int intValue = (Integer)o2;
            final ExportClient exporter = this.exporter;
            CompletableResult completableResult;
            if (exporter.isShutdown.get()) {
                completableResult = CompletableResult.SHUTDOWN_RESULT;
            }
            else {
                final ExportMetrics metrics = exporter.metrics;
                final long n = intValue;
                ItemCounter seenCounter = metrics.seenCounter;
                // Created on first use and cached on metrics. Example: exporterName "otlp" gives a
                // counter named "otlp.exporter.seen".
                if (seenCounter == null) {
                    seenCounter = metrics.meter().counterBuilder(metrics.exporterName + ".exporter.seen").build();
                    metrics.seenCounter = seenCounter;
                }
                seenCounter.add(n, metrics.attributes);
                completableResult = new CompletableResult();
                final PayloadSources l = exporter.sender;
                // The size is taken before the body is built and passed into
                // CompressibleRequestBody.
                final int size = payload.size();
                final ExportResponseHandler pm0 = new ExportResponseHandler(exporter, completableResult, intValue);
                final ExportFailureHandler qm0 = new ExportFailureHandler(exporter, completableResult, intValue);
                // The sender must be an OkHttpCall; any other PayloadSources makes this cast
                // throw.
                final OkHttpCall okHttpCall = (OkHttpCall)l;
                final Request2.Builder builder = new Request2.Builder();
                final RequestUrl url = okHttpCall.url;
                H01.F(url, "url");
                builder.url = url;
                final Map map = okHttpCall.headersSupplier.get();
                // The headers supplier may return null, in which case no extra headers are added.
                if (map != null) {
                    map.forEach(new MapEntryConsumer(builder));
                }
                final OkHttpCall.CompressibleRequestBody compressibleRequestBody = new OkHttpCall.CompressibleRequestBody(payload, okHttpCall.jsonEncoding, size, okHttpCall.bodyOptions);
                final PayloadCompressor compressor = okHttpCall.compressor;
                // With a compressor, its encoding goes into Content-Encoding and the body is
                // wrapped in a chunked body over it; without one the plain body is posted.
                if (compressor != null) {
                    builder.header("Content-Encoding", compressor.encoding());
                    builder.method("POST", new OkHttpCall.ChunkedRequestBody(compressor, compressibleRequestBody));
                }
                else {
                    builder.method("POST", compressibleRequestBody);
                }
                final Runnable runnable = new TransportTask(okHttpCall, builder, qm0, pm0, 1);
                // the request is started inside a context flagged by ContextKeys.SUPPRESS_KEY
                try (AutoCloseable scope = ExecutionContext.current().with(ContextKeys.SUPPRESS_KEY, Boolean.TRUE).makeCurrent()) {
                    // Runs on the calling thread; try-with-resources closes the scope once run
                    // returns or throws.
                    runnable.run();
                }
            }
            return completableResult;
        }
        catch (Throwable thrown) {
            // Any throwable, checked or not, propagates unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
