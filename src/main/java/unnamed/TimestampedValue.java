/*
 * An immutable pair of a long timestamp and a double value.
 */
package unnamed;

public final class TimestampedValue {
    public final long timestamp;
    public final double value;

    public TimestampedValue(long timestamp, double value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
