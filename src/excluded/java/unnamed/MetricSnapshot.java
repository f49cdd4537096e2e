/*
 * Declares count, snapshot, summary, size and statistic getters for a Measurable metric.
 */
package unnamed;

public interface MetricSnapshot extends Measurable {
    long getCount();

    Snapshot getSnapshot();

    Snapshot getSummary();

    boolean isClosed();

    boolean isEmpty();

    int getSize();

    long getMin();

    double getMean();

    double getStdDev();

    double getMedian();

}
