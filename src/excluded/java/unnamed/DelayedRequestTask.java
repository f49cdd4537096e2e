/*
 * Runs one delayed step on an analytics sink. It first schedules the sink with the stored delay
 * and the flag set, then asks the sink's measurement service client for a value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelayedRequestTask implements Runnable {
    public final AnalyticsEventSink sink;
    public final long delayMillis;

    public DelayedRequestTask(AnalyticsEventSink analyticsEventSink, long delayMillis) {
        this.delayMillis = delayMillis;
        this.sink = analyticsEventSink;
    }

    @Override
    public final void run() {
        AnalyticsEventSink analyticsEventSink = sink;
        analyticsEventSink.schedule(delayMillis, true);
        // Throws ClassCastException if connectionHolder is not a MeasurementService.
        MeasurementService measurementService = (MeasurementService) analyticsEventSink.connectionHolder;
        measurementService.getServiceClient().requestValue(new AtomicReference<>());
    }
}
