/*
 * Captures the arguments of one sink record call so that the call can run later as a Runnable.
 */
package unnamed;

public final class DelayedPostTask implements Runnable {
    public final String category;
    public final String message;
    public final Object payload;
    public final long timestamp;
    public final AnalyticsEventSink sink;

    public DelayedPostTask(AnalyticsEventSink sink, String category, String message, Object payload, long timestamp) {
        this.category = category;
        this.message = message;
        this.payload = payload;
        this.timestamp = timestamp;
        this.sink = sink;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.payload;
        long time = this.timestamp;
        // The sink takes time and payload first, then category and message, which differs from the
        // constructor's order.
        this.sink.record(time, obj, this.category, this.message);
    }
}
