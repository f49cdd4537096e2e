/*
 * Immutable holder for seconds, nanos and offset, stored as given with no range checks.
 */
package unnamed;

public final class TimeStamp {
    public final long seconds;
    public final long nanos;
    public final long offset;

    public TimeStamp(final long seconds, final long nanos, final long offset) {
        this.seconds = seconds;
        this.nanos = nanos;
        this.offset = offset;
    }
}
