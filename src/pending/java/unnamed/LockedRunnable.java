/*
 * Moves a screen state change onto a worker. When run, it applies the current state to the sink,
 * logs the change with the timestamp and notify flag, and then replaces the previous state with
 * the current one, in that order.
 */
package unnamed;

public final class LockedRunnable implements Runnable {
    public final ScreenState current;
    public final long timestamp;
    public final boolean shouldNotify;
    public final ScreenState previous;
    public final AnalyticsEventSink sink;

    public LockedRunnable(AnalyticsEventSink sink, ScreenState current, long timestamp, boolean shouldNotify, ScreenState previous) {
        this.current = current;
        this.timestamp = timestamp;
        this.shouldNotify = shouldNotify;
        this.previous = previous;
        this.sink = sink;
    }

    @Override
    public final void run() {
        this.sink.applyState(this.current);
        AnalyticsEventSink.logStateChange(this.sink, this.current, this.timestamp, false, this.shouldNotify);
        AnalyticsEventSink.replaceState(this.sink, this.current, this.previous);
    }
}
