/*
 * Runnable whose behaviour depends on taskType. Type 0 tries to fetch the deferred deep link, and
 * any other type calls the sink's performTask. The sink field must be set before run is called.
 */
package unnamed;

public final class DeferredDeepLinkTask implements Runnable {
    public final int taskType;
    public AnalyticsEventSink sink;

    public DeferredDeepLinkTask(int taskType) {
        this.taskType = taskType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                AnalyticsEventSink analyticsEventSink = this.sink;
                analyticsEventSink.checkState();
                if (analyticsEventSink.prefs().deepLinkRetrieved.get()) {
                    analyticsEventSink.logger().info.log("Deferred Deep Link already retrieved. Not fetching again.");
                    return;
                }
                // The counter is incremented before the check, which compares the earlier count:
                // runs seeing 0 to 4 schedule a fetch, and the run seeing 5 gives up. Marking the
                // link retrieved then makes later runs stop at the first check.
                long attempts = analyticsEventSink.prefs().deepLinkAttempts.get();
                analyticsEventSink.prefs().deepLinkAttempts.set(attempts + 1);
                if (attempts >= 5) {
                    analyticsEventSink.logger().error.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                    analyticsEventSink.prefs().deepLinkRetrieved.set(true);
                    return;
                } else {
                    // The retrier is created once and reused by later runs.
                    if (analyticsEventSink.deepLinkRetrier == null) {
                        analyticsEventSink.deepLinkRetrier = new DeferredLinkRetrier(analyticsEventSink, (MeasurementService) analyticsEventSink.service, 0);
                    }
                    analyticsEventSink.deepLinkRetrier.schedule(0L);
                    return;
                }
            default:
                this.sink.performTask();
                return;
        }
    }
}
