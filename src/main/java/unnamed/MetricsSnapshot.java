/*
 * Declares read access to a label, min, max, total and average values, and an enabled flag.
 */
package unnamed;

public interface MetricsSnapshot {
    String getLabel();

    long getMax();

    long getMin();

    long getTotal();

    boolean isEnabled();

    double average();
}
