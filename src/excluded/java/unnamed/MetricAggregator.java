/*
 * Base for aggregators that record long or double measurements into points of type U and turn them
 * into a T through snapshot. Both record methods throw UnsupportedOperationException unless a
 * subclass overrides the one for its value type.
 */
package unnamed;

import java.util.List;

/**
 * Abstract base class for metric aggregators specific to a metric type T.
 */
public abstract class MetricAggregator<T extends Measurable, U extends Point> {

    public final RecordSource<U> storage;
    /**
     * volatile makes a write on one thread visible to reads on other threads without locking.
     */
    public volatile boolean enabled = false;

    public MetricAggregator(RecordSource<U> storage) {
        this.storage = storage;
    }

    public void recordLong(long value) {
        throw new UnsupportedOperationException("This aggregator does not support recording long values.");
    }

    public void recordDouble(double value) {
        throw new UnsupportedOperationException("This aggregator does not support recording double values.");
    }

    public abstract T snapshot(long minEpochNanos, long epochNanos, AttributeMap attributes, List<U> points, boolean reset);
}
