/*
 * Handles a failed export request by adding the stored int value to the sender's failure counter
 * with its attributes, logging a severe message that names the exported type and the cause, and
 * failing the pending result.
 */
package unnamed;

import io.opentelemetry.exporter.internal.FailedExportException;

import java.util.function.Consumer;
import java.util.logging.Level;

public final class ExportFailureHandler implements Consumer {
    public final ExportSender exporter;
    public final CompletableResult completableResult;
    public final int timestamp;

    public ExportFailureHandler(ExportSender exporter, CompletableResult completableResult, int timestamp) {
        this.exporter = exporter;
        this.completableResult = completableResult;
        this.timestamp = timestamp;
    }

    @Override
    public final void accept(Object object) {
        Throwable error = (Throwable) object;
        ExportSender exporter = this.exporter;
        ExportStats stats = exporter.metrics;
        // Counted before logging and failing the result, so the failure is recorded even if a
        // later step throws.
        stats.failed().add(this.timestamp, stats.attributes);
        Level logLevel = Level.SEVERE;
        String logMessage = "Failed to export " + exporter.type + "s. The request could not be executed. Full error message: " + error.getMessage();
        exporter.logger.log(logLevel, logMessage, error);
        // The response argument is null; only the cause travels with the failure.
        completableResult.fail(new FailedExportException.HttpExportException(null, error));
    }
}
